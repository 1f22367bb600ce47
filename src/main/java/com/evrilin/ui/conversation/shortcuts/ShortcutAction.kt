/*
 * Defines the parcelable actions that a menu entry can carry for a given Shortcut. Each subclass
 * takes the shortcut as its own constructor property, so the value travels with the action when it
 * is parcelled.
 */
package com.evrilin.ui.conversation.shortcuts

import android.os.Parcelable
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class ShortcutAction(open val shortcut: Shortcut): Action {
    @Parcelize
    data class Copy(override val shortcut: Shortcut): ShortcutAction(shortcut), Parcelable

    @Parcelize
    data class AddToField(override val shortcut: Shortcut): ShortcutAction(shortcut), Parcelable

    @Parcelize
    data class Replace(override val shortcut: Shortcut): ShortcutAction(shortcut), Parcelable

    @Parcelize
    data class Cancel(override val shortcut: Shortcut): ShortcutAction(shortcut), Parcelable
}

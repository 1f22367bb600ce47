/*
 * Models two actions on a Shortcut as a sealed Action: copying it, or adding it to a field. Each
 * subclass parcels itself by hand, writing only its shortcut. Its CREATOR must read that single
 * parcelable back in the same form.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.ui.action.Action

sealed class ShortcutAction(private val shortcut: Shortcut) : Action {
    /**
     * Equality comes from the shortcut alone within one subclass; a Copy and an AddToField with
     * the same shortcut are unequal because their classes differ.
     */
    data class Copy(val shortcut: Shortcut) : ShortcutAction(shortcut) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Uses the subclass's own shortcut property; the base keeps a private reference to the
            // same object.
            dest.writeParcelable(shortcut, flags)
        }

        /**
         * Zero declares no file descriptors among the parcelled contents.
         */
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Copy> = CopyShortcutActionCreator()
        }
    }

    data class AddToField(val shortcut: Shortcut) : ShortcutAction(shortcut) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(shortcut, flags)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<AddToField> = AddToFieldShortcutActionCreator()
        }
    }
}

/*
 * Sealed dialog action whose only case, Upgrade, is a parcelable singleton, so it can be stored in
 * a Bundle.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro

import android.os.Parcelable
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class CommentsTriggerProDialogAction : Action {

    @Parcelize
    object Upgrade : CommentsTriggerProDialogAction(), Parcelable
}

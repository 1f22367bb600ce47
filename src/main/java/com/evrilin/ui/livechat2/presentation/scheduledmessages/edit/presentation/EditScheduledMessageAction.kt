/*
 * Actions of the edit screen. DeleteConfirm carries the id of the message to delete and is
 * Parcelable, so it can be put in a Bundle.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation

import android.os.Parcelable
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class EditScheduledMessageAction : Action {

    @Parcelize
    data class DeleteConfirm(
        val messageId: Long,
    ): EditScheduledMessageAction(), Parcelable
}

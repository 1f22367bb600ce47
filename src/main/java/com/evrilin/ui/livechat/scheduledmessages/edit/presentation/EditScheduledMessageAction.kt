/*
 * Actions the scheduled-message edit screen can perform.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation

import android.os.Parcelable
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class EditScheduledMessageAction : Action {
    /**
     * Parcelable so it can travel in a fragment result Bundle, from which the fragment reads
     * messageId to confirm deletion.
     */
    @Parcelize
    data class DeleteConfirm(val messageId: Long) : EditScheduledMessageAction(), Parcelable
}

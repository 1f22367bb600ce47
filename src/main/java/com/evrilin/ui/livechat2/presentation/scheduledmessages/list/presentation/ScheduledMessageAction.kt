/*
 * Sealed actions for the scheduled-message list; its single case, DeleteConfirm, carries the
 * message id.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class ScheduledMessageAction : Action {

    @Parcelize
    data class DeleteConfirm(
        val messageId: Long
    ) : ScheduledMessageAction()
}

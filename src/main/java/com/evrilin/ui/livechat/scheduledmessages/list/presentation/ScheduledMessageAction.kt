/*
 * Actions for the scheduled messages list. `DeleteConfirm` carries the id to delete as a
 * parcelized result.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class ScheduledMessageAction : Action {
    @Parcelize
    data class DeleteConfirm(val messageId: Long) : ScheduledMessageAction()
}

/*
 * Sealed set of parcelable Action values: one opens a file by its URI string, and the rest accept
 * specific dialogs.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class MessageListAction : Action {

    @Parcelize
    data class OpenFile(val uri: String) : MessageListAction()

    /**
     * Objects that carry no data, so each is a singleton.
     */
    @Parcelize
    object RecordAudioPermissionRationaleDialogAccept : MessageListAction()

    @Parcelize
    object RecordAudioPermissionPermanentlyDeniedDialogAccept : MessageListAction()

    @Parcelize
    object ScheduleMessageAssignmentAlertAccept : MessageListAction()
}

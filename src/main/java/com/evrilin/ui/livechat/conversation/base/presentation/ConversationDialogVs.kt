/*
 * Dialog states for the conversation screen; its single case carries the channel whose unsubscribe
 * needs confirming.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.design.compose.dialog.DialogVs
import com.evrilin.domain.entity.ChannelId

sealed interface ConversationDialogVs : DialogVs {

    data class ConfirmUnsubscribe(val channel: ChannelId) : ConversationDialogVs
}

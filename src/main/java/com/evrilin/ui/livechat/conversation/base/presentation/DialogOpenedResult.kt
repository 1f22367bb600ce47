/*
 * Plain holder grouping a conversation with its labels, a page, and a channel and an SMS pricing
 * result, each of which may be null.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.SmsPricingResult
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo

/**
 * Not a data class, so instances compare by identity, not by contents.
 */
class DialogOpenedResult(
    val channelId: ChannelId?,
    val conversation: Conversation,
    val labels: List<ConversationLabelBo>,
    val page: Page,
    val smsPricingResult: SmsPricingResult?,
)

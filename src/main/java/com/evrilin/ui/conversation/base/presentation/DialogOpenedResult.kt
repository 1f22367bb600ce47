/*
 * Bundles the channel, conversation, page and SMS pricing gathered when a dialog opens, for its
 * analytics event.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.SmsPricingResult

internal class DialogOpenedResult(
    val channelId: ChannelId?,
    val conversation: Conversation,
    val page: Page,
    val smsPricingResult: SmsPricingResult?,
)

package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Message
import com.evrilin.domain.usecase.LoadScheduledMessagesUC
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Re-emits the scheduled messages of the conversation for each new message id. */
internal suspend inline fun MessageListViewModel3.messageListViewModel3SpecialInlinedFlatMapLatest6(flowCollector: FlowCollector<Any>, it: Message.Id) {
    // The params take the user id out of conversationId, with page and channel. emitAll suspends
    // until that flow ends.
    flowCollector.emitAll(loadScheduledMessagesUC(LoadScheduledMessagesUC.Params(pageId, conversationId.userId, channelId)))
}

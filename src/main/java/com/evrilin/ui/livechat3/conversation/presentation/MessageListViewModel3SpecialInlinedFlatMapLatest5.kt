package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/** Re-emits search suggests combined with the chat box state for each new message id. */
internal suspend inline fun MessageListViewModel3.messageListViewModel3SpecialInlinedFlatMapLatest5(flowCollector: FlowCollector<Any>, it: Message.Id) {
    // emitAll suspends until the combined flow ends or this coroutine is cancelled. combine waits
    // for every source's first value.
    flowCollector.emitAll(combine(
        searchSuggestsUC.init(conversationId, channelId),
        _chatBoxState,
        messageListViewModel3Combiner(),
    ))
}

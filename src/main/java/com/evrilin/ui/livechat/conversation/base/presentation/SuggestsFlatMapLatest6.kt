/*
 * Feeds a collector with values that SuggestsCombiner builds from the view model's suggest-search
 * flow and its chat box state, and suspends until the combined flow ends.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

@Suppress("CanBeParameter")
internal class SuggestsFlatMapLatest6(private val model: MessageListViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        id: Message.Id
    ) {
        val emitAll = collector.emitAll(
            combine(
                model.searchSuggestsUC.init(
                    conversationId = model.conversationId,
                    channelId = model.channelId
                ),
                model._chatBoxState,
                SuggestsCombiner()
            )
        )
        return emitAll
    }
}

/*
 * Relays the view model's scheduled-messages loading flow into a collector and suspends until that
 * flow completes.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Message
import com.evrilin.domain.usecase.LoadScheduledMessagesUC
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("CanBeParameter")
internal class ScheduledMessagesFlatMapLatest7(private val model: MessageListViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        id: Message.Id
    ) {
        // The params are read from the view model on every call, so they hold its page id,
        // conversation user id and channel id at that moment.
        val emitAll = collector.emitAll(
            model.loadScheduledMessagesUC(
                LoadScheduledMessagesUC.Params(
                    model.pageId, model.conversationId.userId, model.channelId
                )
            )
        )
        return emitAll
    }
}

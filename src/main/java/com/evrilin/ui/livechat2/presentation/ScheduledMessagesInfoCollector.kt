package com.evrilin.ui.livechat2.presentation

import com.evrilin.ui.conversation.base.presentation.toInfoVs
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import kotlinx.coroutines.flow.FlowCollector

class ScheduledMessagesInfoCollector(private val collector: FlowCollector<ScheduledMessagesInfoVs?>) :
    FlowCollector<Any> {

    /**
     * Every value must be a List; anything else throws ClassCastException and ends collection of
     * the source.
     */
    override suspend fun emit(value: Any) {
        // The element type is only known to the mapper; a List<Nothing> fits any List<T> receiver.
        @Suppress("UNCHECKED_CAST")
        collector.emit((value as List<Nothing>).toInfoVs())
    }
}

/*
 * Converts each upstream list with toInfoVs and emits the result, which may be null, to the
 * downstream collector.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModel3SpecialInlinedMap1Collector<T>(private val downstream: FlowCollector<ScheduledMessagesInfoVs?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // At runtime only the List type is checked, not its elements, so a wrong element type
        // surfaces later, inside toInfoVs or after it.
        @Suppress("UNCHECKED_CAST")
        val mapped = (value as List<Nothing>).toInfoVs()
        return downstream.emit(mapped)
    }
}

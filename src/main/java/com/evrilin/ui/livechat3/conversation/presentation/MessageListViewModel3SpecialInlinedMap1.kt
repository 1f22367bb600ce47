/*
 * Adapts an upstream flow of untyped values into a flow of ScheduledMessagesInfoVs? values, doing
 * the conversion inside a separate collector.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.presentation.ScheduledMessagesInfoVs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModel3SpecialInlinedMap1(private val upstream: Flow<Any?>) : Flow<ScheduledMessagesInfoVs?> {
    override suspend fun collect(collector: FlowCollector<ScheduledMessagesInfoVs?>) {
        // Each collect call builds a new collector around the given downstream, so separate
        // collections share no state.
        upstream.collect(MessageListViewModel3SpecialInlinedMap1Collector<Any?>(collector))
    }
}

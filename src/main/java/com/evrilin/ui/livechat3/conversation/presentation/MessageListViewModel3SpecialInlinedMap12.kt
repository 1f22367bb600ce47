/*
 * Produces a flow of nullable phone country codes, one per upstream conversation, using the
 * matching collector for each collection.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModel3SpecialInlinedMap12(private val upstream: Flow<Any?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(MessageListViewModel3SpecialInlinedMap12Collector<Any?>(collector))
    }
}

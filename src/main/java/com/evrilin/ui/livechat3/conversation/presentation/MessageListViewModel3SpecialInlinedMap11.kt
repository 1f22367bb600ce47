/*
 * Produces a flow of page ids, taking the id from each upstream page as it arrives and forwarding
 * it one value at a time.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModel3SpecialInlinedMap11(private val upstream: Flow<Any?>) : Flow<Page.Id> {
    override suspend fun collect(collector: FlowCollector<Page.Id>) {
        upstream.collect(MessageListViewModel3SpecialInlinedMap11Collector<Any?>(collector))
    }
}

/*
 * Reduces a flow of pages to a flow of booleans stating whether canned responses are enabled for
 * the page, via MessageListViewModelSpecialInlinedMap2Collector.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap2(
    private val flow: Flow<@ParameterName(name = "page") Page>
) : Flow<@ParameterName(name = "isCannedCreateUpdateEnabled") Boolean> {
    override suspend fun collect(collector: FlowCollector<@ParameterName(name = "isCannedCreateUpdateEnabled") Boolean>) {
        // Each collect call subscribes to the upstream flow again.
        flow.collect(MessageListViewModelSpecialInlinedMap2Collector(collector))
    }
}

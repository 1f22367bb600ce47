/*
 * Reduces a flow of pages to a flow of booleans saying whether the page's user role may manage
 * labels, using MessageListViewModelSpecialInlinedMap15Collector for each page.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap15(
    private val flow: Flow<@ParameterName(name = "page") Page>
) : Flow<@ParameterName(name = "isLabelsManageCurrent") Boolean> {
    override suspend fun collect(collector: FlowCollector<@ParameterName(name = "isLabelsManageCurrent") Boolean>) {
        // Each call subscribes to the upstream flow again.
        flow.collect(MessageListViewModelSpecialInlinedMap15Collector(collector))
    }
}

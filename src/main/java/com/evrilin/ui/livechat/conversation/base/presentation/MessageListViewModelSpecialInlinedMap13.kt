/*
 * Turns a flow of pages into a flow of their ids by passing each page through
 * MessageListViewModelSpecialInlinedMap13Collector during collection.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap13(
    private val flow: Flow<@ParameterName(name = "page") Page>
) : Flow<@ParameterName(name = "pageId") Page.Id> {
    /**
     * Every collect call starts a fresh collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<@ParameterName(name = "pageId") Page.Id>) {
        flow.collect(MessageListViewModelSpecialInlinedMap13Collector(collector))
    }
}

/*
 * Forwards only the id of each page it receives to the wrapped collector.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap13Collector(
    private val collector: FlowCollector<Page.Id>
) : FlowCollector<Page> {
    /**
     * Every page produces an emission, and repeated ids are not filtered.
     */
    override suspend fun emit(value: Page) {
        collector.emit(value.id)
    }
}

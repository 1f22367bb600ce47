/*
 * Emits userRole.canManageLabels for each page received, one boolean per page.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap15Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Page> {
    /**
     * Equal consecutive values are still emitted each time.
     */
    override suspend fun emit(value: Page) {
        collector.emit(value.userRole.canManageLabels)
    }
}

/*
 * Emits the isEnabled flag of each page's cannedResponses ability.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelSpecialInlinedMap2Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Page> {
    override suspend fun emit(value: Page) {
        // isEnabled is an extension imported from the domain entity package, so the rule deciding
        // it lives there.
        collector.emit(value.abilities.cannedResponses.isEnabled)
    }
}

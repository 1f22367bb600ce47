/*
 * Mirror of FilterCollector: forwards only false values to the wrapped collector and drops every
 * true value.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class FilterNotCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            collector.emit(value)
        }
    }
}

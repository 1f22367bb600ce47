/*
 * Forwards only true values to the wrapped collector and drops false ones; any non-Boolean value
 * throws at the cast.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import kotlinx.coroutines.flow.FlowCollector

class FilterTrueCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        if (value as Boolean) {
            collector.emit(value)
        }
    }
}

/*
 * Forwards only true values to the wrapped collector and silently drops every false one.
 */
package com.evrilin.ui.livechat2.presentation

import kotlinx.coroutines.flow.FlowCollector

class FilterTrueCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}

/*
 * Forwards only false values to the wrapped collector and silently drops every true one.
 */
package com.evrilin.ui.livechat2.presentation

import kotlinx.coroutines.flow.FlowCollector

class FilterFalseCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            downstream.emit(value)
        }
    }
}

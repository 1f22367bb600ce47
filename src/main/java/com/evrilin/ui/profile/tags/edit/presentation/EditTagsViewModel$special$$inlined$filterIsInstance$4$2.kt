/*
 * Forwards only SelectTagResult.Error values from upstream emissions to the wrapped downstream
 * collector.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.usecase.SelectTagResult
import kotlinx.coroutines.flow.FlowCollector

class `EditTagsViewModel$special$$inlined$filterIsInstance$4$2`<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every other value, null included, matches no branch and is silently dropped.
        when (value) {
            is SelectTagResult.Error -> downstream.emit(value)
        }
    }
}

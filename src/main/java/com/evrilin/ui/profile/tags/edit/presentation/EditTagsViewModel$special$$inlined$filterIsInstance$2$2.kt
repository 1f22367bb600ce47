/*
 * Forwards only CreateTagResult.Success values from upstream emissions to the wrapped downstream
 * collector.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.usecase.CreateTagResult
import kotlinx.coroutines.flow.FlowCollector

class `EditTagsViewModel$special$$inlined$filterIsInstance$2$2`<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, null included, matches no branch and is silently dropped.
        when (value) {
            is CreateTagResult.Success -> downstream.emit(value)
        }
    }
}

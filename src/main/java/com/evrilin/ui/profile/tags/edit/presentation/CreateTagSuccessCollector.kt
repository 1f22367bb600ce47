package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.usecase.CreateTagResult
import kotlinx.coroutines.flow.FlowCollector

// Passes on only successful tag creation results, dropping everything else.
internal class CreateTagSuccessCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        // Any other value returns here without reaching the wrapped collector, so a source without
        // successes emits nothing.
        if (value is CreateTagResult.Success) {
            collector.emit(value as T)
        }
    }
}

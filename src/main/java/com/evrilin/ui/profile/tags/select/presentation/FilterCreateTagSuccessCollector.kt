/*
 * Passes only the successful results of tag creation on to a wrapped collector and silently drops
 * every other result.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.domain.usecase.CreateTagResult

import kotlinx.coroutines.flow.FlowCollector

class FilterCreateTagSuccessCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<CreateTagResult> {
    override suspend fun emit(value: CreateTagResult) {
        if (value is CreateTagResult.Success) {
            // The cast is unchecked, so callers must choose a T that a Success value fits.
            @Suppress("UNCHECKED_CAST")
            collector.emit(value as T)
        }
    }
}

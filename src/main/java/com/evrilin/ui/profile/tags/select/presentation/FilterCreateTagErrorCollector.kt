/*
 * Passes only the error results of tag creation on to a wrapped collector and silently drops every
 * other result.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.domain.usecase.CreateTagResult

import kotlinx.coroutines.flow.FlowCollector

class FilterCreateTagErrorCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<CreateTagResult> {
    override suspend fun emit(value: CreateTagResult) {
        if (value is CreateTagResult.Error) {
            // The cast is unchecked, so callers must choose a T that an Error value fits.
            @Suppress("UNCHECKED_CAST")
            collector.emit(value as T)
        }
    }
}

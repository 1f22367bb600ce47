/*
 * Passes only SelectTagResult.Error values to the wrapped collector and drops every other result.
 * Downstream therefore sees errors alone.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectTagResult
import kotlinx.coroutines.flow.FlowCollector

class SelectTagErrorCollector(
    private val collector: FlowCollector<SelectTagResult.Error>
) : FlowCollector<SelectTagResult> {
    override suspend fun emit(value: SelectTagResult) {
        if (value is SelectTagResult.Error) collector.emit(value)
    }
}

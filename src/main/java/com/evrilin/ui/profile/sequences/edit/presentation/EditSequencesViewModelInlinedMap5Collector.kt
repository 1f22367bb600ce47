/*
 * For each value, emits a mutator that copies ToolbarContext with isSortMode set to the value cast
 * to Boolean; the cast happens only when the mutator is applied.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.ToolbarContext

import kotlinx.coroutines.flow.FlowCollector

internal class EditSequencesViewModelInlinedMap5Collector<T>(
    private val collector: FlowCollector<(ToolbarContext) -> ToolbarContext>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit { context ->
            context.copy(isSortMode = value as Boolean)
        }
    }
}

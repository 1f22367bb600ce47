/*
 * For each value, emits a mutator that copies ToolbarContext with sortField set to the value cast
 * to SortField; the cast, and any failure from it, happens only when the mutator is applied.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.common.domain.sort.SortField
import com.evrilin.ui.profile.sequences.base.ToolbarContext

import kotlinx.coroutines.flow.FlowCollector

internal class EditSequencesViewModelInlinedMap6Collector<T>(
    private val collector: FlowCollector<(ToolbarContext) -> ToolbarContext>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit { context ->
            context.copy(sortField = value as SortField)
        }
    }
}

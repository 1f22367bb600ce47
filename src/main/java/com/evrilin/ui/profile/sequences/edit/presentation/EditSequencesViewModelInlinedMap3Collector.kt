/*
 * For each value, emits a mutator that copies SequencesContext with tags set to the value's list
 * elements, each cast to Tag; these casts run only when the mutator is applied.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.SequencesContext

import kotlinx.coroutines.flow.FlowCollector

internal class EditSequencesViewModelInlinedMap3Collector<T>(
    private val collector: FlowCollector<(SequencesContext) -> SequencesContext>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit { context ->
            context.copy(tags = (value as List<*>).map { it as Tag })
        }
    }
}

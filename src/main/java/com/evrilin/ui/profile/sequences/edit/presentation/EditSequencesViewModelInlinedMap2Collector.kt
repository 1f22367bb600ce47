/*
 * For each value, emits a mutator that copies SequencesContext with filterTitle set to the value
 * as a String, or null when it is blank ("  " gives null); the String cast runs only when the
 * mutator is applied, not when it is emitted.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.SequencesContext

import kotlinx.coroutines.flow.FlowCollector

internal class EditSequencesViewModelInlinedMap2Collector<T>(
    private val collector: FlowCollector<(SequencesContext) -> SequencesContext>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit { context ->
            context.copy(filterTitle = (value as String).takeIf { it.isNotBlank() })
        }
    }
}

/*
 * Casts each value to SelectSequenceResult and forwards its toMutator() result as it is; unlike
 * the context mutators, a value of the wrong type fails here when it is emitted, not later.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.domain.usecase.SelectSequenceResult
import com.evrilin.ui.profile.base.presentation.SequenceWithState

import kotlinx.coroutines.flow.FlowCollector

internal class EditSequencesViewModelInlinedMap4Collector<T>(
    private val collector: FlowCollector<(List<SequenceWithState>) -> List<SequenceWithState>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as SelectSequenceResult).toMutator())
    }
}

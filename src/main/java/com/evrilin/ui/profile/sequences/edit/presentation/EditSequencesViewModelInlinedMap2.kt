/*
 * Wraps an untyped source flow so that each collection sends its values through a new
 * EditSequencesViewModelInlinedMap2Collector, which yields SequencesContext mutators for the
 * downstream collector.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.SequencesContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EditSequencesViewModelInlinedMap2(
    private val flow: Flow<Any?>,
) : Flow<(SequencesContext) -> SequencesContext> {
    override suspend fun collect(collector: FlowCollector<(SequencesContext) -> SequencesContext>) {
        flow.collect(EditSequencesViewModelInlinedMap2Collector<Any?>(collector))
    }
}

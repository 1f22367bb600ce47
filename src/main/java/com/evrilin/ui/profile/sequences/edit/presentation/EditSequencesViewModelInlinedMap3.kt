/*
 * Wraps an untyped source flow so that each collection sends its values through a new
 * EditSequencesViewModelInlinedMap3Collector, which produces SequencesContext mutators that
 * replace the tag list.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.SequencesContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EditSequencesViewModelInlinedMap3(
    private val flow: Flow<Any?>,
) : Flow<(SequencesContext) -> SequencesContext> {
    override suspend fun collect(collector: FlowCollector<(SequencesContext) -> SequencesContext>) {
        flow.collect(EditSequencesViewModelInlinedMap3Collector<Any?>(collector))
    }
}

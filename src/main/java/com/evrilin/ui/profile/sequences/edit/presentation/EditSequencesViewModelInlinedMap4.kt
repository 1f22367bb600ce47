/*
 * Wraps an untyped source flow so that each collection sends its values through a new
 * EditSequencesViewModelInlinedMap4Collector, which yields functions that transform a List of
 * SequenceWithState.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.base.presentation.SequenceWithState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EditSequencesViewModelInlinedMap4(
    private val flow: Flow<Any?>,
) : Flow<(List<SequenceWithState>) -> List<SequenceWithState>> {
    override suspend fun collect(
        collector: FlowCollector<(List<SequenceWithState>) -> List<SequenceWithState>>
    ) {
        flow.collect(EditSequencesViewModelInlinedMap4Collector<Any?>(collector))
    }
}

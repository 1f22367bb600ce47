package com.evrilin.ui.profile.base.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each emitted list of sequences into a [SeqsUiState] mutator.
 */
internal class UserProfileViewModelMap6Collector(
    internal val downstream: FlowCollector<(SeqsUiState) -> SeqsUiState>,
) : FlowCollector<List<SequenceWithState>> {
    override suspend fun emit(value: List<SequenceWithState>) {
        // An empty list yields a mutator that sets SeqsUiState.Empty, so empty emissions still
        // update state.
        val mutator = value.toSeqsMutator()
        downstream.emit(mutator)
    }
}

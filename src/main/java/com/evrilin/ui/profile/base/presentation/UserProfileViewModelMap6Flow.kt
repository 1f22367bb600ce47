package com.evrilin.ui.profile.base.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of [SeqsUiState] mutators built from a flow of sequence lists.
 */
internal class UserProfileViewModelMap6Flow(
    internal val upstream: Flow<List<SequenceWithState>>,
) : Flow<(SeqsUiState) -> SeqsUiState> {
    override suspend fun collect(collector: FlowCollector<(SeqsUiState) -> SeqsUiState>) {
        // Each collect call wraps the given collector anew and restarts upstream; no collectors
        // share state.
        upstream.collect(UserProfileViewModelMap6Collector(collector))
    }
}

/*
 * Wraps a flow of sequence selection results so that collecting it yields SeqsUiState mutators.
 * Each collect subscribes upstream anew through a fresh UserProfileViewModelMap7Collector.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectSequenceResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of [SeqsUiState] mutators built from sequence selection results.
 */
internal class UserProfileViewModelMap7Flow(
    internal val upstream: Flow<SelectSequenceResult>,
) : Flow<(SeqsUiState) -> SeqsUiState> {
    override suspend fun collect(collector: FlowCollector<(SeqsUiState) -> SeqsUiState>) {
        upstream.collect(UserProfileViewModelMap7Collector(collector))
    }
}

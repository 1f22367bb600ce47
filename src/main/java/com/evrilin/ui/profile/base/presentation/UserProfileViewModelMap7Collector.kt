/*
 * Adapts each sequence selection result into a SeqsUiState mutator via toMutator and passes it
 * downstream, one result at a time.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.SelectSequenceResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each sequence selection result into a [SeqsUiState] mutator.
 */
internal class UserProfileViewModelMap7Collector(
    internal val downstream: FlowCollector<(SeqsUiState) -> SeqsUiState>,
) : FlowCollector<SelectSequenceResult> {
    override suspend fun emit(value: SelectSequenceResult) {
        val mutator = value.toMutator()
        downstream.emit(mutator)
    }
}

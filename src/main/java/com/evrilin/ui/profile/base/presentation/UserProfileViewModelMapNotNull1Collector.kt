/*
 * Forwards the sequence list of each loaded profile downstream. Profiles whose sequences are null
 * emit nothing, so downstream keeps whatever list it last received.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.domain.usecase.UserProfileResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the sequences of each loaded profile, skipping profiles without sequences.
 */
internal class UserProfileViewModelMapNotNull1Collector(
    internal val downstream: FlowCollector<List<SequenceSpecDto>>,
) : FlowCollector<UserProfileResult.Data> {
    override suspend fun emit(value: UserProfileResult.Data) {
        val sequences = value.value.sequences
        if (sequences != null) {
            downstream.emit(sequences)
        }
    }
}

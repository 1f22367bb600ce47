/*
 * Each call to collect starts a new collection of the upstream profile results and routes every
 * value through a fresh ProfileUiStateCollector, which supplies the caller's mutators.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.UserProfileResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUiStateFlow(
    private val upstream: Flow<UserProfileResult>
) : Flow<(ProfileUiState) -> ProfileUiState> {
    override suspend fun collect(collector: FlowCollector<(ProfileUiState) -> ProfileUiState>) {
        upstream.collect(ProfileUiStateCollector(collector))
    }
}

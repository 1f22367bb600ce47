/*
 * Turns a stream of profile results into ProfileUiState mutator functions, converting each value
 * with toUiState and emitting it downstream in arrival order.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.UserProfileResult
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUiStateCollector(
    private val downstream: FlowCollector<(ProfileUiState) -> ProfileUiState>
) : FlowCollector<UserProfileResult> {
    override suspend fun emit(value: UserProfileResult) {
        val mutator = value.toUiState()
        downstream.emit(mutator)
    }
}

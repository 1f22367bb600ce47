/*
 * Applies a state transform function to the current UiState and returns the result.
 */
package com.evrilin.ui.audience.base.presentation

internal class UiStateTransformer {

    suspend operator fun invoke(
        state: UiState,
        transform: (UiState) -> UiState
    ): UiState {
        return transform(state)
    }

}

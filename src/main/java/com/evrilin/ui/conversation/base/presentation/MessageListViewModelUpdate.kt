/*
 * Applies an update function to this state and returns whatever state that function produces.
 */
package com.evrilin.ui.conversation.base.presentation

internal fun UiState.applyUiStateUpdate(update: (UiState) -> UiState): UiState =
    update(this)

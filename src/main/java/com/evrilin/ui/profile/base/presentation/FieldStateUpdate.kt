/*
 * Returns the FieldUiState that the given block builds from the receiver.
 */
package com.evrilin.ui.profile.base.presentation

internal suspend fun FieldUiState.update(block: FieldUiState.() -> FieldUiState) = block()

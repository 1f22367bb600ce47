/*
 * Screen states for the sequence list: loading, empty, no search match, loaded items, or a failure
 * carrying its cause.
 */
package com.evrilin.ui.profile.sequences.edit

import com.evrilin.ui.profile.base.presentation.SequenceWithState

sealed class UiState {
    object Loading : UiState()
    object Empty : UiState()
    object NotFound : UiState()
    data class Data(val sequences: List<SequenceWithState>) : UiState()
    data class Error(val ex: Throwable) : UiState()
}

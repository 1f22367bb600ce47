/*
 * Sequence list state: idle, empty, or sequences paired with their states.
 */
package com.evrilin.ui.profile.base.presentation

sealed class SeqsUiState {
    object Idle : SeqsUiState()

    object Empty : SeqsUiState()

    data class Data(val seqs: List<SequenceWithState>) : SeqsUiState()
}

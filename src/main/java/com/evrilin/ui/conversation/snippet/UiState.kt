/*
 * States of the snippet list UI: idle, loading, empty result, loaded list, or failure carrying its
 * exception.
 */
package com.evrilin.ui.conversation.snippet

import com.evrilin.domain.entity.Snippet

internal sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    object Empty : UiState()
    data class Data(val snippetList: List<Snippet>) : UiState()
    data class Error(val ex: Throwable) : UiState()
}

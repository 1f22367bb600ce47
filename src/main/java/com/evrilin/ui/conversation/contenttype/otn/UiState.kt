/*
 * States of the OTN screen; Data holds Any because it mixes the info marker with mapped OTNs.
 */
package com.evrilin.ui.conversation.contenttype.otn

import com.evrilin.common.presentation.vs.ItemVs

sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    object Empty : UiState()
    data class Data(val otns: List<Any>) : UiState()
    data class Error(val ex: Throwable) : UiState()
}

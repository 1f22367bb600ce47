/*
 * States the sign-in screen observes, one per sign-in result.
 */
package com.evrilin.ui.signin

sealed class UiState {
    object InProgress : UiState()
    data class Error(val ex: Throwable) : UiState()
    object Success : UiState()
}

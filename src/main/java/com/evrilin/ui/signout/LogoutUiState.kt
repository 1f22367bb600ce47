/*
 * A logout attempt ends as either a boolean result or an error.
 */
package com.evrilin.ui.signout

sealed class LogoutUiState {

    data class Result(val value: Boolean) : LogoutUiState()

    data class Error(val ex: Throwable) : LogoutUiState()
}

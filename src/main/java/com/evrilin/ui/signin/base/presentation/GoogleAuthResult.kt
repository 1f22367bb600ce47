/*
 * Outcome of a Google sign-in: a server auth code, a cancellation, or the exception that failed
 * it.
 */
package com.evrilin.ui.signin.base.presentation

sealed class GoogleAuthResult {
    data class Success(val serverAuthCode: String) : GoogleAuthResult()
    data object Cancelled : GoogleAuthResult()
    data class Failure(val exception: Exception) : GoogleAuthResult()
}

/*
 * Reports sign-in as in progress, succeeded, or failed with its throwable.
 */
package com.evrilin.domain.usecase

sealed class SignInResult {
    object InProgress : SignInResult()
    object Success : SignInResult()
    class Error(val ex: Throwable) : SignInResult()
}

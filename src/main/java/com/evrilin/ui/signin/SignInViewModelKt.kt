/*
 * Maps each domain sign-in result onto the matching UI state, keeping the error's throwable.
 */
@file:JvmName("SignInViewModelKt")

package com.evrilin.ui.signin

import com.evrilin.domain.usecase.SignInResult

internal fun SignInResult.toUiState(): UiState = when (this) {
	SignInResult.InProgress -> UiState.InProgress
	is SignInResult.Error -> UiState.Error(ex)
	SignInResult.Success -> UiState.Success
}

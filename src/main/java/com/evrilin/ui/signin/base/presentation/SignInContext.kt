/*
 * Sign-in state with defaults: SignInContext() means no account, questionnaire not passed and a
 * null authState.
 */
package com.evrilin.ui.signin.base.presentation

data class SignInContext(
    val hasAccount: Boolean = false,
    val questionnairePassed: Boolean = false,
    val authState: String? = null)

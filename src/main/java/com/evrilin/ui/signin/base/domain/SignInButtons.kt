/*
 * Holds which sign-in buttons to show; only Google visibility is modelled.
 */
package com.evrilin.ui.signin.base.domain

data class SignInButtons(
    val isGoogleSignInButtonVisible: Boolean,
)

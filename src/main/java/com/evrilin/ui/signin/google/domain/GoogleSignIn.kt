/*
 * Defines Google sign-in: a click call starts it, and the result or failure callback feeds the
 * observable state.
 */
package com.evrilin.ui.signin.google.domain

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.StateFlow

interface GoogleSignIn {
    val googleSignInState: StateFlow<ContentBo<GoogleAuthResponseBo>?>

    fun signInWithGoogleClicked()
    fun onSignInWithGoogleResult(clientId: String, clientSecret: String, code: String)
    fun onSignInWithGoogleFailed(error: Throwable)
}

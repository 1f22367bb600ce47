/*
 * Builds a sign-in delegate per call from a nullable auth state and source, plus a success
 * callback.
 */
package com.evrilin.ui.signin.connect.instagram

import com.evrilin.ui.signin.base.domain.AuthSource

interface SignInWithFacebookDelegateFactory {
    fun create(
        authState: String?,
        authSource: AuthSource?,
        onSignInSuccess: () -> Unit,
    ): SignInWithFacebookDelegate
}

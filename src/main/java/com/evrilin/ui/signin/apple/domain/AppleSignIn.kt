/*
 * Contract for Apple sign-in: start it, hand back the result URL, and observe the latest outcome,
 * which is null before any result.
 */
package com.evrilin.ui.signin.apple.domain

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.StateFlow

interface AppleSignIn {
    val appleSignInState: StateFlow<ContentBo<AppleAuthResponseBo>?>

    fun signInWithAppleClicked()

    fun onSignInWithAppleResult(url: String)
}

/*
 * Implements GoogleSignIn inside a view model. A click dispatches a navigation action, and the
 * outcome comes back through onSignInWithGoogleResult or onSignInWithGoogleFailed. Both callbacks
 * write into googleSignInState, which stays null until one of them runs.
 */
package com.evrilin.ui.signin.google.domain

import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.health.HealthEvent
import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackSignInThirdPartySdkException
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.domain.entity.ContentBo
import com.evrilin.timber.Timber
import com.evrilin.ui.signin.base.presentation.SignInNavigationAction
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GoogleSignInDelegate @Inject constructor(
    private val signInWithGoogleUC: SignInWithGoogleUC
) : BaseViewModel(), GoogleSignIn {

    /**
     * This is a getter, so each log call fetches a tree tagged GoogleSignInDelegate.
     */
    private val timber: Timber.Tree
        get() = Timber.tag("GoogleSignInDelegate")

    override val googleSignInState = MutableStateFlow<ContentBo<GoogleAuthResponseBo>?>(null)

    override fun signInWithGoogleClicked() {
        dispatchNavigation(SignInNavigationAction.SignInWithGoogle)
    }

    override fun onSignInWithGoogleResult(clientId: String, clientSecret: String, code: String) {
        timber.i("Google sign-in success")
        // Each emission of the use case's flow replaces the state. The flow is collected in
        // viewModelScope, and each call starts a separate collection.
        signInWithGoogleUC.invoke(
            params = SignInWithGoogleUC.Params(
                clientId,
                clientSecret,
                code,
            )
        ).onEach { googleSignInState.value = it }
            .launchIn(viewModelScope)
    }

    override fun onSignInWithGoogleFailed(error: Throwable) {
        timber.e("Google sign-in failed: $error")
        // Sets the error state first, then reports the failure as a Google third-party SDK
        // exception.
        googleSignInState.value = ContentBo.Error(error)

        HealthMetricsTracker.trackSignInThirdPartySdkException(
            sdk = HealthEvent.SignInThirdPartySdkException.ThirdPartySdk.GOOGLE,
            cause = error
        )
    }
}

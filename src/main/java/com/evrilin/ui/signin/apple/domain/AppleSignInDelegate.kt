/*
 * Runs Apple sign-in in an in-app web view. A click opens the sign-in link page and tells the web
 * view to handle URLs that match the redirect pattern. onSignInWithAppleResult reads the
 * apple_state token from such a URL, runs the sign-in use case, and writes each emission to
 * appleSignInState. The state starts as null and only that flow updates it.
 */
package com.evrilin.ui.signin.apple.domain

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.webview.WebViewParams
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.ContentBo
import com.evrilin.kotlin.ex.escape
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppleSignInDelegate @Inject constructor(
    private val signInWithAppleUC: SignInWithAppleUC,
    endpointProvider: ApiEndpointProvider,
) : BaseViewModel(), AppleSignIn {

    override val appleSignInState = MutableStateFlow<ContentBo<AppleAuthResponseBo>?>(null)
    private val appleSignInUrl = "${endpointProvider.url}/mobile/auth/appleSignInLink"
    // Pattern of the redirect URL that ends the web sign-in flow
    private val appleSignInRedirectUrl = "${endpointProvider.url}/mobile/auth/apple[?].*".escape('/')

    override fun signInWithAppleClicked() {
        GlobalNavigationAction.Deeplink(
            deeplink = GlobalDeeplinks.webView,
            params = WebViewParams(
                url = appleSignInUrl.toTextValueChars(),
                urlsToHandle = setOf(appleSignInRedirectUrl.toTextValueChars())
            )
        ).also(::dispatchNavigation)
    }

    override fun onSignInWithAppleResult(url: String) {
        val signInToken = Uri.parse(url).getQueryParameter("apple_state")

        // A URL without apple_state is ignored and leaves the state unchanged. Each valid result
        // starts a new collection in viewModelScope.
        if (signInToken != null) {
            signInWithAppleUC(signInToken)
                .onEach { appleSignInState.value = it }
                .launchIn(viewModelScope)
        }
    }
}

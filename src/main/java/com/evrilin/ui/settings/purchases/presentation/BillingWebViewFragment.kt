/*
 * Opens the app's web view on a "billing" path for the page given in the fragment arguments. When
 * attached, it resolves an app component from the hosting activity and fills the base class's
 * fields from it: token, message handler and feature toggles. It also sets a user agent and an
 * endpoint provider built here.
 */
package com.evrilin.ui.settings.purchases.presentation

import app.conversation.tabs.FragmentAction
import android.content.Context
import android.net.Uri
import app.di.AppComponent
import app.di.AppVersion
import bp.ApiEndpointProvider
import com.bumptech.glide.e_2
import com.evrilin.domain.entity.Page
import config.ApiInterceptor
import app.webview.MessageEvent
import app.webview.WebViewFragmentBase
import app.automation.buttons.ArgumentsDelegate
import kn.Feature
import app.ui.state.CallbackFeature

class BillingWebViewFragment : WebViewFragmentBase() {

    /**
     * Read from the fragment arguments; pageId below is taken from it.
     */
    private val params: BillingWebViewParams by ArgumentsDelegate(this, 2)

    override val features: List<Feature> = listOf(
        CallbackFeature(this, FragmentAction(this, 26)),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs after the fragment is attached, so requireActivity does not throw here.
        val component: AppComponent = e_2.m(e_2.i(requireActivity()))
        component.initialize()
        component.provideApiInterceptor()
        // The endpoint provider wraps an ApiInterceptor created here rather than one obtained from
        // the component.
        apiEndpointProvider = ApiEndpointProvider(ApiInterceptor())
        token = component.authTokenProvider
        userAgent = AppVersion.userAgent()
        webMessageHandler = component.provideWebMessageHandler()
        component.provideApiInterceptor()
        featureToggles = component.provideFeatureToggleStore()
    }

    override val pageId: Page.Id
        get() = params.pageId

    /**
     * Appends one segment to the base, so a base path /app becomes /app/billing.
     */
    override fun buildUrl(base: Uri.Builder): Uri {
        return base
            .appendPath("billing")
            .build()
    }

    /**
     * This page attaches nothing to the message bridge.
     */
    override fun attachBridge(bridge: MessageEvent) = Unit
}

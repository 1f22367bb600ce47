/*
 * Shows a web page described by WebViewParams and intercepts navigation to URLs that match
 * configured regex patterns. onAttach injects dependencies. onViewCreated then sets up the
 * toolbar, done button and WebView, optionally clears cookies before loading, and starts observing
 * _events for navigation actions. The internal entry points handleUrl and shouldOverrideUrlLoading
 * decide, per URL, whether to leave the screen: either by going Back and reopening the URL as a
 * VIEW intent, or by going back with the URL as the result. Match results are remembered per URL
 * in handledUrlCache.
 */
package com.evrilin.common.presentation.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.j0_2
import com.evrilin.common.navigation.deeplinkParams
import base.BaseFragment
import com.evrilin.di.appScopedInjector
import com.evrilin.R
import com.evrilin.common.navigation.NavIcon
import app.compose.support.ConsumableEvent
import event.EventObserver
import logging.LogForest
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.navigation.action.NavigationAction
import app.util5.UriUtils2.withMobileReferrer
import android.webkit.WebResourceRequest
import app.webview.WebProgressChromeClient
import app.ui.webview.WebViewFragmentClient
import app.common.util.AppHelpers

class WebViewFragment : BaseFragment(R.layout.fragment_web_view) {

    private val params: WebViewParams by deeplinkParams()

    /**
     * lateinit: must be assigned before onViewCreated reads it for the WebView user agent,
     * otherwise that read throws UninitializedPropertyAccessException.
     */
    lateinit var userAgent: String
    lateinit var progressBar: ProgressBar

    /**
     * Maps a URL to whether it matched. It is keyed by URL only, so the first answer for a URL is
     * reused even if a later call passes different patterns.
     */
    @Suppress("SpellCheckingInspection")
    private val handledUrlCache = mutableMapOf<String, Boolean>()

    private val _events = j0_2<ConsumableEvent<NavigationAction>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = this.view?.findViewById<View>(R.id.progress_bar) as ProgressBar

        val toolbar = this.view?.findViewById<View>(R.id.toolbar) as Toolbar
        (activity as? AppCompatActivity)
            ?.also { it.setSupportActionBar(toolbar) }
            ?.supportActionBar
            ?.setDisplayShowTitleEnabled(false)
        when (params.navIcon) {
            NavIcon.BACK -> toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            NavIcon.CLOSE -> toolbar.setNavigationIcon(R.drawable.ic_close)
        }
        // Both the toolbar icon and the done button leave the screen through the activity's back
        // handling.
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        (this.view?.findViewById<View>(R.id.doneButton) as Button).apply {
            setOnClickListener { activity?.onBackPressed() }
            // actionButtonText is a string resource id; when it is null the button is hidden and
            // keeps its layout text.
            isVisible = params.actionButtonText != null
            params.actionButtonText?.also { setText(it) }
        }

        with(this.view?.findViewById<View>(R.id.web_view) as WebView) {
            with(settings) {
                javaScriptEnabled = true
                userAgentString = this@WebViewFragment.userAgent
                domStorageEnabled = true
                databaseEnabled = true
                AppHelpers.enableAlgorithmicDarkening(this)
            }

            // Each resolved string is used as a regex pattern in handleUrl; a null set becomes an
            // empty list, so nothing is intercepted.
            val urlsToHandle = params.urlsToHandle?.map { it.getString(context) }.orEmpty()
            webViewClient = WebViewFragmentClient(this@WebViewFragment, urlsToHandle)

            webChromeClient = WebProgressChromeClient(this@WebViewFragment, 1)

            val urlStr = params.url.getString(context)
            val url = Uri.parse(urlStr).withMobileReferrer()
            val headers = params.headers ?: emptyMap()
            // Loading from inside the removeAllCookies callback makes the page request start only
            // after the cookies are gone; if CookieManager throws, the error is logged and the
            // page loads with its cookies kept.
            if (params.clearCookies) {
                val urlStrWithReferrer = url.toString()
                try {
                    with(CookieManager.getInstance()) {
                        removeAllCookies { loadUrl(urlStrWithReferrer, headers) }
                    }
                } catch (e: Exception) {
                    LogForest.i(e, "Failed to clear WebView cookies")
                    loadUrl(urlStrWithReferrer, headers)
                }
            } else {
                loadUrl(url.toString(), headers)
            }
        }

        // Tied to viewLifecycleOwner, so the navigation actions built by handleUrl and sendResult
        // are acted on only while this view exists.
        _events.observe(viewLifecycleOwner, EventObserver<NavigationAction> { navigate(it) })
    }

    /**
     * Injection runs in onAttach, which precedes onViewCreated, so injected fields are ready when
     * the view is set up.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appScopedInjector.inject(this)
    }

    /**
     * Returns whether [url] matches one of [urlsToHandle]. A matching url is either opened as a deeplink
     * or sent back as the result of this screen.
     */
    @Suppress("SpellCheckingInspection")
    internal fun handleUrl(url: String?, urlsToHandle: List<String>?): Boolean {
        url ?: return false

        val handledUrl = handledUrlCache[url] ?: urlsToHandle?.any { regex -> Regex(regex).containsMatchIn(url) } ?: false
        handledUrlCache[url] = handledUrl
        if (!handledUrl) return false

        // In deeplink mode the screen is closed and the URL is reopened as a VIEW intent;
        // otherwise the URL itself becomes the screen result.
        if (params.passHandledUrlAsDeeplinkIntent) {
            _events.k(ConsumableEvent(GlobalNavigationAction.Back))
            startActivity(
                Intent().apply {
                    // Setting the package limits this VIEW intent to activities of com.evrilin.
                    `package` = "com.evrilin"
                    action = "android.intent.action.VIEW"
                    data = Uri.parse(url)
                }
            )
        } else {
            sendResult(url)
        }
        return true
    }

    /**
     * Unwraps the request URL; a request without a URL is not handled.
     */
    internal fun shouldOverrideUrlLoading(request: WebResourceRequest, urlsToHandle: List<String>): Boolean =
        handleUrl(request.url?.toString(), urlsToHandle)

    /**
     * The result is stored under params.resultKey, and params.backDestinationId chooses where to
     * return; a null id is passed through unchanged.
     */
    private fun sendResult(result: Any?) {
        _events.k(
            ConsumableEvent(
                GlobalNavigationAction.BackWithResult(
                    params.resultKey,
                    result,
                    params.backDestinationId,
                )
            )
        )
    }
}

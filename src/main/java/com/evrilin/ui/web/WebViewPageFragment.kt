/*
 * Base fragment that shows a web page inside a WebView and passes messages posted by that page on
 * to subclasses. On view creation it starts collecting webMessageHandler.messages for the view's
 * lifetime, finds the views, clears cookies, turns on JavaScript and storage, and registers the
 * handler as a JavaScript interface. It loads the URL only after all of that, so the handlers are
 * in place before the page runs. Subclasses supply the page id, finish the URL and react to
 * messages, and refreshPage reloads whatever page is shown.
 */
package com.evrilin.ui.web

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evrilin.R
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.evrilin.data.prefs.DevPrefs
import com.evrilin.di.AppToken
import com.evrilin.di.UserAgent
import com.evrilin.domain.entity.Page
import com.evrilin.timber.Timber
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class WebViewPageFragment : DelegatableFragment(R.layout.fragment_web_view) {

    companion object {
        private const val PATH_FB = "fb"
        private const val PATH_WEBVIEW_PAGE = "webview-page"

        private const val COOKIE_FRONT_VERSION = "front_version"
    }

    @Inject
    lateinit var apiEndpointProvider: ApiEndpointProvider

    @Inject
    lateinit var devPrefs: DevPrefs

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @UserAgent
    @Inject
    lateinit var userAgent: String

    @AppToken
    @Inject
    lateinit var token: Provider<String?>

    @Inject
    lateinit var webMessageHandler: WebMessageHandler

    private lateinit var progressBar: ProgressBar
    private lateinit var webView: WebView

    abstract fun getPageId(): Page.Id

    /**
     * Receives a builder that already holds the endpoint URL, the page segment and "webview-page";
     * the subclass may append more and returns the built Uri.
     */
    abstract fun buildUrl(baseUrl: Uri.Builder): Uri

    abstract fun onMessageReceived(payload: WebMessageBo)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // starts again with each new view.
        webMessageHandler.messages
            .onEach {
                Timber.i("message received: $it")
                onMessageReceived(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        progressBar = requireView().findViewById(R.id.progress_bar)
        webView = requireView().findViewById(R.id.web_view)

        // Removes cookies for every site in the process-wide CookieManager, then flushes so the
        // removal is persisted.
        CookieManager.getInstance().run {
            removeAllCookies(null)
            flush()
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).gone()
        requireView().findViewById<View>(R.id.appbar_divider).gone()

        with(webView.settings) {
            javaScriptEnabled = true
            userAgentString = this@WebViewPageFragment.userAgent
            domStorageEnabled = true
            databaseEnabled = true
        }

        webView.run {
            @Suppress("SetJavaScriptEnabled")
            addJavascriptInterface(webMessageHandler, "androidObserver")
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    progressBar.visible()
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)

                    // The bar is shown again in onPageStarted and is hidden only once progress
                    // reports exactly 100.
                    if (newProgress == 100) {
                        progressBar.gone()
                    }
                }
            }
        }

        // If getPageId().asStringId() returned "7", the path would gain "fb7" and then
        // "webview-page" after the endpoint's own path segments.
        val builtUrl = buildUrl(
            Uri.parse(apiEndpointProvider.url)
                .buildUpon()
                .appendPath(PATH_FB + getPageId().asStringId())
                .appendPath(PATH_WEBVIEW_PAGE)
        )

        Timber.i("opening url: $builtUrl")

        // The token is read from the provider at load time and sent as a Bearer header with this
        // initial request.
        webView.loadUrl(
            builtUrl.toString(),
            mapOf("Authorization" to "Bearer " + token.get()),
        )
    }

    /**
     * Reload failures are logged and not passed on to the caller.
     */
    protected fun refreshPage() {
        try {
            webView.reload()
        } catch (e: Exception) {
            Timber.e(e, "Error reloading WebView")
        }
    }
}

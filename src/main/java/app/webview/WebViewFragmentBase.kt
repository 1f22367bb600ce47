/*
 * Shows a web page inside a fragment once its view exists. It binds the bridge message stream,
 * finds the progress bar and web view, and clears cookies. It hides the toolbar, enables
 * JavaScript and storage, then loads the page URL with a bearer token. Subclasses supply the page
 * id, finish the URL and handle each bridge message. Every lateinit dependency must be set before
 * onViewCreated runs, because it reads all of them.
 */
package app.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.coroutineScope
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.evrilin.ui.web.WebMessageHandler
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import app.common.util.AppHelpers
import com.evrilin.flags.v2.FeatureToggles
import javax.inject.Provider
import app.ui.util2.UiUtils
import com.evrilin.R
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.LogForest

abstract class WebViewFragmentBase : DelegatableFragment(R.layout.fragment_web_view) {

    /** Lifecycle delegates a subclass adds (AccountQuestionnaireFragment: its back-press rule); none by default. */
    open val plugins: List<LifecycleFragmentDelegate> = emptyList()

    /**
     * Backs the inherited delegate list with plugins, so a subclass adds delegates only by
     * overriding plugins.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate>
        get() = plugins

    lateinit var progressBar: ProgressBar
    lateinit var webView: WebView

    lateinit var token: Provider<String?>

    lateinit var userAgent: String

    lateinit var featureToggles: FeatureToggles

    lateinit var apiEndpointProvider: ApiEndpointProvider

    lateinit var webMessageHandler: WebMessageHandler

    /**
     * Final, so subclasses shape the page only through buildUrl, pageId and attachBridge.
     */
    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The collection runs in the view lifecycle's scope, so it is cancelled with the view and
        // started again on each new onViewCreated.
        webMessageHandler.messages.onEach { method ->
            attachBridge(method)
        }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        // These casts throw if getView returns null or the layout lacks the id, because null
        // cannot be cast to a non-null type.
        progressBar = getView()?.findViewById<View>(R.id.progress_bar) as ProgressBar
        webView = getView()?.findViewById<View>(R.id.web_view) as WebView

        val cookieManager = CookieManager.getInstance()
        // Removes all cookies with no completion callback, then flushes the cookie store before
        // the page loads.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()

        UiUtils.setVisibilityAnimated(getView()?.findViewById<View>(R.id.toolbar) as Toolbar, View.GONE, false)
        UiUtils.setVisibilityAnimated(getView()?.findViewById<View>(R.id.appbar_divider) as View, View.GONE, false)

        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.userAgentString = userAgent
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true

        if (featureToggles.algorithmicDarkeningEnabled.value) {
            AppHelpers.enableAlgorithmicDarkening(webSettings)
        }

        webView.addJavascriptInterface(webMessageHandler, "androidObserver")
        webView.webViewClient = FragmentWebViewClient(this, 0)
        webView.webChromeClient = WebProgressChromeClient(this, 0)

        // For a base URL ending in /api and a page id string of 12, the path becomes
        // .../api/fb12/webview-page before buildUrl adds anything.
        val uriBuilder = Uri.parse(apiEndpointProvider.url)
            .buildUpon()
            .appendPath("fb${pageId.asStringId()}")
            .appendPath("webview-page")

        val uri = buildUrl(uriBuilder)
        LogForest.d("opening url: $uri")
        // The token is read from its provider on each view creation, not cached in the fragment.
        val additionalHeaders = mapOf(
            "Authorization" to "Bearer " + token.get()
        )
        webView.loadUrl(uri.toString(), additionalHeaders)
    }

    /**
     * Receives the builder with the base path already appended and returns the final URI to load.
     */
    abstract fun buildUrl(uriBuilder: Uri.Builder): Uri

    abstract val pageId: Page.Id

    /**
     * Called once for each handler message, on the view lifecycle scope, while the view exists.
     */
    abstract fun attachBridge(method: MessageEvent)
}

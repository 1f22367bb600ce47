/*
 * Forwards WebView navigation events to a WebViewFragment along with visitedUrls. History updates
 * go to handleUrl, link loads go to the fragment's own override check, and page starts hide its
 * progress bar.
 */
package app.ui.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.util2.setVisibleAnimated
import com.evrilin.common.presentation.webview.WebViewFragment
import kotlin.LazyThreadSafetyMode

class WebViewFragmentClient(
    val fragment: WebViewFragment,
    val visitedUrls: List<String>
) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        fragment.handleUrl(url, visitedUrls)

        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // The lazy delegate runs the fragment check only when the next line reads it. A true
        // result returns true, so the WebView does not load the URL itself.
        val handled by lazy(LazyThreadSafetyMode.NONE) { fragment.shouldOverrideUrlLoading(request, visitedUrls) }
        if (handled) return true

        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        fragment.progressBar.setVisibleAnimated(false)
    }
}

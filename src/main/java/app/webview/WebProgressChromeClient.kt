package app.webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.util2.UiUtils
import com.evrilin.common.presentation.webview.WebViewFragment
import androidx.fragment.app.Fragment as BaseFragment

class WebProgressChromeClient(
    private val fragment: BaseFragment,
    private val kind: Int
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // kind picks the fragment cast; a kind that does not match the fragment's type throws a
        // ClassCastException.
        when (kind) {
            0 -> {
                super.onProgressChanged(view, newProgress)
                // Progress reaches 100 when the page finishes loading, and the bar is hidden.
                if (newProgress == 100) {
                    val progressBar = (fragment as WebViewFragmentBase).progressBar
                    UiUtils.setVisibilityAnimated(progressBar, View.GONE, false)
                }
            }
            else -> {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    val progressBar = (fragment as WebViewFragment).progressBar
                    UiUtils.setVisibilityAnimated(progressBar, View.GONE, false)
                }
            }
        }
    }
}

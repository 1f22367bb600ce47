package app.webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.util2.setVisibilityAnimated
import com.evrilin.common.presentation.webview.WebViewFragment
import androidx.fragment.app.Fragment as BaseFragment

class WebProgressChromeClient(
    private val fragment: BaseFragment,
    private val kind: Int
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // kind picks the fragment cast; a kind that does not match the fragment's type throws a
        // ClassCastException. Kind 0 (the web page fragments' client: hide the bar at 100) is the
        // built WebViewPageFragment's own chrome client; only WebViewFragment (kind 1) uses this class.
        when (kind) {
            else -> {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    val progressBar = (fragment as WebViewFragment).progressBar
                    progressBar.setVisibilityAnimated(View.GONE, false)
                }
            }
        }
    }
}

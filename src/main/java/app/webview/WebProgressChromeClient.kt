package app.webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.util2.setVisibilityAnimated
import com.evrilin.R
import com.evrilin.common.presentation.webview.WebViewFragment
import androidx.fragment.app.Fragment as BaseFragment

class WebProgressChromeClient(
    private val fragment: BaseFragment,
    private val kind: Int
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // kind picks where the bar comes from: kind 0 (the shared web fragment base) finds it by id in
        // its view; any other kind casts to WebViewFragment (kind 1), so a fragment of another type
        // throws a ClassCastException.
        when (kind) {
            else -> {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    val progressBar = if (kind == 0) fragment.requireView().findViewById<View>(R.id.progress_bar) else (fragment as WebViewFragment).progressBar
                    progressBar.setVisibilityAnimated(View.GONE, false)
                }
            }
        }
    }
}

/*
 * Click listener that sends a result from its WebViewFragment, with the result picked by kind.
 */
package app.ui.webview;

import android.view.View;

import com.evrilin.common.presentation.webview.WebViewFragment;

import kotlin.reflect.KProperty;

public final class WebViewClickListener implements View.OnClickListener {

    public final WebViewFragment fragment;

    public final int kind;

    /**
     * kind is fixed at construction, so each result needs its own listener.
     */
    public WebViewClickListener(WebViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int currentKind = this.kind;
        WebViewFragment webViewFragment = this.fragment;
        // Kind 0 sends null; any other kind, such as 1, sends Boolean.TRUE. Both paths return
        // right after the single sendResult call.
        switch (currentKind) {
            case 0: {
                KProperty[] properties = WebViewFragment.delegatedProperties;
                webViewFragment.sendResult(null);
                return;
            }
            default: {
                KProperty[] properties = WebViewFragment.delegatedProperties;
                webViewFragment.sendResult(Boolean.TRUE);
                return;
            }
        }
    }

}

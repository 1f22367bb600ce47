/*
 * Builds the navigation directions for moving from the TikTok connect screen to the web-view
 * destination with WebViewParams as its argument. A private data class carries the params and
 * implements NavDirections. It packs them into a fresh Bundle each time arguments is read. The
 * private constructor leaves the companion function as the only way to get an instance.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.common.presentation.webview.WebViewParams
import java.io.Serializable

class ConnectTikTokFragmentDirections private constructor() {
  private data class NavigateToWebView(
    val params: WebViewParams
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_web_view

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Both checks run against the WebViewParams class rather than the instance, so the same
        // branch is taken on every call. If WebViewParams is neither Parcelable nor Serializable,
        // reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(WebViewParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(WebViewParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun navigateToWebView(params: WebViewParams): NavDirections = NavigateToWebView(params)
  }
}

/*
 * Gives a NavDirections value that opens the web view destination with WebViewParams as its single
 * argument. Callers go through the companion's navigateToWebView. The private data class supplies
 * the action id and builds the argument Bundle, picking Parcelable or Serializable storage at
 * runtime from WebViewParams' class.
 */
package com.evrilin.ui.signin.connect.instagram.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.common.presentation.webview.WebViewParams
import java.io.Serializable

/**
 * The private constructor means instances are never created; only the companion factory is used.
 */
class ConnectInstagramFragmentDirections private constructor() {
  private data class NavigateToWebView(
    public val params: WebViewParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_web_view

    /**
     * A new Bundle is built on every read. The key "params" must match the argument name the
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable. If it
        // implements neither, reading arguments throws instead of navigating.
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

/*
 * Builds the navigation action that leaves the select-page screen for the web view. The companion
 * factory wraps WebViewParams in a private NavDirections. Its action id targets the web view
 * destination, and its arguments bundle stores the params under the "params" key.
 */
package com.evrilin.ui.selectpage.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.common.presentation.webview.WebViewParams
import java.io.Serializable

class SelectPageFragmentDirections private constructor() {
  companion object {
    public fun navigateToWebView(params: WebViewParams): NavDirections =
        NavigateToWebView(params)
  }

  private data class NavigateToWebView(
    public val params: WebViewParams,
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_web_view

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs on each read of arguments. Parcelable is tried before Serializable,
        // and a params type that implements neither makes the getter throw instead of returning a
        // bundle.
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
}

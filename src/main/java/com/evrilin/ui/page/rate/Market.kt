/*
 * Opens the app's store listing so the user can rate it, giving `openLink` a fallback link and
 * returning its result.
 */
package com.evrilin.ui.page.rate

import androidx.fragment.app.Fragment
import com.evrilin.R
import com.evrilin.ex.openLink

fun Fragment.openMarket(): Boolean {
    val marketLink = resources.getString(R.string.ask_to_rate_uri_market, *emptyArray<Any>())
    val fallbackLink = resources.getString(R.string.ask_to_rate_uri_market_fallback, *emptyArray<Any>())
    return requireContext().openLink(marketLink, fallbackLink)
}

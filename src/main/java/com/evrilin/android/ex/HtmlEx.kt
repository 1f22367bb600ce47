/*
 * Parses an HTML string into styled `Spanned` text, compact mode by default.
 */
package com.evrilin.android.ex

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.fromHtml(flags: Int = HtmlCompat.FROM_HTML_MODE_COMPACT): Spanned {
    return HtmlCompat.fromHtml(this, flags)
}

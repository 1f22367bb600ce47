/*
 * Draws link text in the paint's link color and skips URLSpan's own styling, so no underline is
 * set.
 */
package com.evrilin.widget

import android.text.TextPaint
import android.text.style.URLSpan

@Suppress("unused")
class URLSpanNoUnderline(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
    }
}

/*
 * Draws a URL link span in the paint's link color; it skips the superclass drawing step, so no
 * underline is added.
 */
package com.evrilin.design.base.span

import android.text.TextPaint
import android.text.style.URLSpan

open class URLSpanNoUnderline(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
    }
}

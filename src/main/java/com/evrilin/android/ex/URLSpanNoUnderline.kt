package com.evrilin.android.ex

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * Click handling is inherited from URLSpan; only the drawing changes.
 */
open class URLSpanNoUnderline(url: String) : URLSpan(url) {
    // Only the link colour is applied; super is not called, so no underline is set.
    override fun updateDrawState (ds: TextPaint) {
        ds.color = ds.linkColor
    }
}

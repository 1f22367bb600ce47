/*
 * Applies a span to every occurrence of a substring, and builds a coloured clickable link on top
 * of that. The text is turned into a SpannableString and matches are found by repeated indexOf.
 * Every match after the first gets its own wrapper of the original span, because one span object
 * can only mark one range.
 */
package com.evrilin.android.ex

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

fun CharSequence.setSpanForSubstring(substring: String, span: Any): CharSequence {
    // Example: "ab ab" with "ab" finds 0, then 3. Each search resumes one past the previous start,
    // so overlapping matches such as "aa" in "aaa" at 0 and 1 are both spanned.
    var startIndex = this.indexOf(substring)
    val spannableString = SpannableString.valueOf(this)
    while (startIndex >= 0) {
        // Setting an attached span again only moves it, so each later match gets its own copy.
        val matchSpan = when {
            // The first match takes the original span, and copies are made only once it is
            // attached.
            spannableString.getSpanStart(span) < 0 -> span
            span is ClickableSpan -> object : ClickableSpan() {
                override fun onClick(widget: View) = span.onClick(widget)
                override fun updateDrawState(ds: TextPaint) = span.updateDrawState(ds)
            }
            // wrap returns a distinct object drawing with the same style; other span types get no
            // copy, so the last match ends up holding them.
            span is CharacterStyle -> CharacterStyle.wrap(span)
            else -> span
        }
        spannableString.setSpan(matchSpan, startIndex, startIndex + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        startIndex = this.indexOf(substring, startIndex + 1)
    }
    return spannableString
}

fun CharSequence.highlightLink(linkSubstring: String, @ColorInt color: Int? = null, onLinkClicked: (() -> Unit)? = null): CharSequence {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onLinkClicked?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // A null colour falls back to the paint's linkColor; unlike the default ClickableSpan
            // drawing, this sets no underline.
            ds.color = color ?: ds.linkColor
        }
    }
    return this.setSpanForSubstring(linkSubstring, clickableSpan)
}

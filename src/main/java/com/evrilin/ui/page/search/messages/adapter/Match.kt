/*
 * Styles the matched parts of a search match's text, and the top-level function forwards to the
 * extension with its arguments reordered.
 */
package com.evrilin.ui.page.search.messages.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan

import com.evrilin.domain.entity.Match

fun Match.highlight(context: Context, style: Int): SpannableStringBuilder {
    // Each range gets its own new span, because setting the same span object again only moves it;
    // a range with index 4 and len 3 styles characters 4 to 6.
    return SpannableStringBuilder(text).also { str ->
        ranges.forEach { range ->
            str.setSpan(
                TextAppearanceSpan(context, style),
                range.index,
                range.index + range.len,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}

/**
 * The same highlight, for callers that pass the match first (the audience search rows).
 */
@JvmName("highlightMatch")
fun highlight(match: Match, context: Context, style: Int): SpannableStringBuilder =
    match.highlight(context, style)

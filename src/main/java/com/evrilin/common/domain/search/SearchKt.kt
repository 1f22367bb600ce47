/*
 * Search helpers: how long to wait before running a query, and turning text whose hits are wrapped
 * in em tags into plain text plus the position and length of each hit.
 */
package com.evrilin.common.domain.search

import android.text.SpannableStringBuilder
import com.evrilin.domain.entity.Match
import com.evrilin.domain.entity.MatchRange
import com.evrilin.kotlin.ex.fastLazy
import java.util.regex.Pattern

fun searchQueryDebounceMs(query: String, minLength: Int = 2): Long {
    require(minLength >= 0)
    return when {
        // Queries shorter than minLength run at once; e.g. "a" with the default 2 gives 0 ms, "ab"
        // gives 300 ms.
        query.length < minLength -> 0L
        else -> 300L
    }
}

fun String.findMatches(): Match {
    val matcher = MATCH_PATTERN.matcher(this)
    val sb = SpannableStringBuilder()
    val ranges = mutableListOf<MatchRange>()
    var lastNonMatchPosition = 0
    // Copies the text between tags and each tag's inner text, dropping the tags; e.g. "a
    // <em>bc</em> d" gives "a bc d" with one range starting at 2, length 2.
    while (matcher.find()) {
        val nonMatchText = substring(lastNonMatchPosition, matcher.start())
        sb.append(nonMatchText)
        lastNonMatchPosition = matcher.end()
        val matchText = matcher.group(1)
        // An empty em pair adds neither text nor a range, so every range has positive length.
        if (!matchText.isNullOrEmpty()) {
            val start = sb.length
            ranges.add(MatchRange(start, matchText.length))
            sb.append(matchText)
        }
    }
    val finalNonMatchText = substring(lastNonMatchPosition)
    sb.append(finalNonMatchText)
    return Match(sb.toString(), ranges)
}

/**
 * The lazy group stops at the nearest closing tag, so adjacent hits stay separate.
 */
private val MATCH_PATTERN by fastLazy { Pattern.compile("<em>(.*?)</em>") }

/*
 * One lazily compiled regex drives a single pass that copies the text between non-greedy <em>
 * pairs and records each fragment's offset in the stripped output.
 */
package com.evrilin.data.repository

import android.text.SpannableStringBuilder
import com.evrilin.domain.entity.Match
import com.evrilin.domain.entity.MatchRange
import java.util.regex.Pattern

private val MATCH_PATTERN by lazy { Pattern.compile("<em>(.*?)</em>") }

// Strips <em> markup and records where each highlighted fragment lands in the plain text.
fun String.findMatches(): Match {
    var lastEndAll = 0

    val matcher = MATCH_PATTERN.matcher(this)

    val builder = SpannableStringBuilder()
    val ranges = mutableListOf<MatchRange>()

    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()

        val group = matcher.group(1)
        val notInGroup = substring(lastEndAll, start)
        lastEndAll = end

        builder.append(notInGroup)

        // An empty <em></em> pair adds no range, but the text before it is still kept.
        if (group.isNullOrEmpty()) continue

        // The builder's length before appending is the fragment's offset in the plain text, e.g.
        // "a<em>bc</em>" gives index 1 and len 2.
        val length = builder.length

        ranges += MatchRange(index = length, len = group.length)

        builder.append(group)
    }

    builder.append(substring(lastEndAll))

    return Match(builder.toString(), ranges)
}

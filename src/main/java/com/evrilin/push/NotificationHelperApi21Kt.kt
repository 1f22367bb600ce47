/*
 * Formats a push message as rich text: the sender name is shown in black, followed by the message
 * body. Both parts are bidi-wrapped so that mixed-direction text keeps its order. The JvmName
 * annotation fixes the class name Java callers see.
 */
@file:JvmName("NotificationHelperApi21Kt")

package com.evrilin.push

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import androidx.core.text.BidiFormatter
import com.evrilin.domain.entity.PushLcMessage
import com.evrilin.ex.toColorSL

internal fun PushLcMessage.toLine(withNewLine: Boolean = false): CharSequence {
    val bidi = BidiFormatter.getInstance()
    val builder = SpannableStringBuilder()
    val span1 = TextAppearanceSpan(null, 0, 0, Color.BLACK.toColorSL(), null)
    val start = builder.length
    builder.append(bidi.unicodeWrap(userName))
    builder.setSpan(span1, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // A newline puts the message under the name for big-text; two spaces keep one line for inbox
    // rows.
    builder.append(if (withNewLine) "\n" else "  ")
    builder.append(bidi.unicodeWrap(message))
    return SpannedString(builder)
}

/*
 * Turns an Android Spanned into a Compose AnnotatedString in one pass. The plain text is copied
 * first, then each span is looked up and mapped onto the same range. This works because the
 * builder's text is exactly source.toString(), so Spanned offsets are valid AnnotatedString
 * offsets. Overlapping spans become overlapping styles, and the builder merges them.
 */
package com.evrilin.design.compose.ex

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * The spanned text (e.g. from HtmlCompat.fromHtml) as an AnnotatedString: bold/italic, underline,
 * strikethrough and text colour spans become span styles, URL spans become "URL" annotations
 * holding the link. Other spans are dropped.
 */
fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    // Inside buildAnnotatedString, this is the builder, so the receiver Spanned needs its own
    // name.
    val source = this@toAnnotatedString
    // This must come before any addStyle, because those ranges index into this text and it matches
    // the Spanned character for character.
    append(source.toString())
    // Using Any over the whole length returns every span, including nested and overlapping ones,
    // so a link inside bold text yields both a style and an annotation.
    source.getSpans(0, source.length, Any::class.java).forEach { span ->
        val start = source.getSpanStart(span)
        // The end is exclusive, the same convention AnnotatedString ranges use, so start and end
        // pass through unchanged.
        val end = source.getSpanEnd(span)
        // Because this when is a statement, span types without a branch simply do nothing.
        when (span) {
            is StyleSpan -> when (span.style) {
                // A StyleSpan whose style is Typeface.NORMAL, or any other value, matches none of
                // these three branches and adds no style.
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                // Both attributes go in one SpanStyle, so a single range carries bold and italic
                // together.
                Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
            is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            is URLSpan -> addStringAnnotation("URL", span.url, start, end)
        }
    }
}

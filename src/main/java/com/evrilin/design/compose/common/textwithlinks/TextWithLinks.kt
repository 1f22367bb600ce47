/*
 * Renders text whose HTML-style anchor tags become styled, clickable spans. toHtmlAnnotatedString
 * walks the input with a regex, adding plain stretches in the normal style and each anchor's inner
 * text in the link style, wrapped in a string annotation that holds its href. TextWithLinks then
 * looks up that annotation at the tapped offset to choose between onLinkClick and onClick.
 */
package com.evrilin.design.compose.common.textwithlinks

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

@Composable
fun TextWithLinks(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    linkColor: Color = color,
    underlineLinks: Boolean = true,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onLinkClick: (String) -> Unit,
    onClick: () -> Unit = {},
) {
    val annotatedString = toHtmlAnnotatedString(text, color, linkColor, underlineLinks)
    // The click callback gets a character offset, and querying the range offset..offset returns
    // the link annotation covering that character, if there is one.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onClick = {
            val annotation = annotatedString.getStringAnnotations(LINK_ANNOTATION_TAG, it, it).firstOrNull()
            if (annotation != null) {
                val link = annotation.item
                onLinkClick.invoke(link)
            } else {
                onClick()
            }
        }
    )
}

@Composable
private fun toHtmlAnnotatedString(
    s: String,
    color: Color,
    linkColor: Color,
    underlineLinks: Boolean,
): AnnotatedString {
    var stringBuilder = s
    val linkStyle = createLinkSpanStyle(linkColor, underlineLinks)
    val normalStyle = SpanStyle(color = color)
    return buildAnnotatedString {
        val regex = """<a href="?[^>]+"?>([^<]+)</a>""".toRegex()
        // Captures the href value without surrounding quotes
        val linkTextRegex = """<a href="?([^">]+)"?""".toRegex()
        // Each pass takes text from the front of stringBuilder. For example, 'Read <a
        // href="x">terms</a> now' appends "Read " and then the link "terms" annotated with "x",
        // which leaves " now" to be appended on the final pass.
        findRegex@ while (true) {
            val findResult = regex.find(stringBuilder)
            if (findResult == null) {
                withStyle(normalStyle) { append(stringBuilder) }
                break@findRegex
            }
            withStyle(normalStyle) {
                append(stringBuilder.substring(0, findResult.range.first))
            }
            // Repeating the find on the unchanged string returns the same match as findResult, and
            // group 1 holds the anchor text.
            val text = regex.find(stringBuilder)?.groupValues?.getOrNull(1) ?: break

            val leftLink = linkTextRegex.find(findResult.value)?.groupValues?.getOrNull(1) ?: break

            pushStringAnnotation(LINK_ANNOTATION_TAG, leftLink)
            withStyle(linkStyle) { append(text) }
            pop()
            // range.last is inclusive, so adding 1 starts just past "</a>".
            stringBuilder = stringBuilder.substring(findResult.range.last + 1, stringBuilder.length)
        }
    }
}

private fun createLinkSpanStyle(color: Color, underlineLinks: Boolean): SpanStyle {
    return SpanStyle(
        color = color,
        textDecoration = if (underlineLinks) TextDecoration.Underline else TextDecoration.None,
    )
}

/**
 * The same tag is used both to write annotations and to look them up on click, so the two must
 * stay identical.
 */
private const val LINK_ANNOTATION_TAG = "link_tag"

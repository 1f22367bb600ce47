/*
 * Configures RegexAnnotationMatcher to tag text matching Android's web URL pattern as "url". It
 * styles matches in the link colour with an underline and passes the given callback as the click
 * handler.
 */
package com.evrilin.design.compose.common.annotation

import android.util.Patterns
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

internal class UrlAnnotationMatcher(
    linkColor: Color,
    onPhoneClick: (String) -> Unit,
) : RegexAnnotationMatcher(
    tag = "url",
    pattern = Patterns.WEB_URL.toRegex(),
    style = SpanStyle(
        color = linkColor,
        textDecoration = TextDecoration.Underline,
    ),
    onMailClick = onPhoneClick
)

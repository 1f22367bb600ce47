/*
 * Configures RegexAnnotationMatcher to tag text matching Android's email address pattern as
 * "email". It styles matches in the link colour with an underline and passes onEmailClick as the
 * click handler.
 */
package com.evrilin.design.compose.common.annotation

import android.util.Patterns
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

internal class MailAnnotationMatcher(
    linkColor: Color,
    onEmailClick: (String) -> Unit,
) : RegexAnnotationMatcher(
    tag = "email",
    pattern = Patterns.EMAIL_ADDRESS.toRegex(),
    style = SpanStyle(
        color = linkColor,
        textDecoration = TextDecoration.Underline,
    ),
    onMailClick = onEmailClick
)

/*
 * Configures RegexAnnotationMatcher to tag text matching Android's phone pattern as "phone",
 * underlined in the link colour. Matches must also pass PhoneFormat validation. onPhoneClick is
 * passed as the click handler.
 */
package com.evrilin.design.compose.common.annotation

import android.content.Context
import android.util.Patterns
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.evrilin.phoneformat.PhoneFormat

internal class PhoneAnnotationMatcher(
    context: Context,
    linkColor: Color,
    onPhoneClick: (String) -> Unit,
) : RegexAnnotationMatcher(
    tag = "phone",
    pattern = Patterns.PHONE.toRegex(),
    style = SpanStyle(
        color = linkColor,
        textDecoration = TextDecoration.Underline
    ),
    validator = {
        PhoneFormat.getInstance(context).isPhoneNumberValid(it)
    },
    onMailClick = onPhoneClick
)

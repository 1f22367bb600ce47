package com.evrilin.design.compose.ex

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.evrilin.design.compose.common.annotation.AnnotationMatcher

/**
 * This text in [color], with the spans of each matcher added in order (a later matcher's style
 * draws over an earlier one where they overlap).
 */
fun String.annotateWith(color: Color, matchers: List<AnnotationMatcher>): AnnotatedString =
    buildAnnotatedString {
        withStyle(SpanStyle(color = color)) { append(this@annotateWith) }
        matchers.forEach { matcher -> with(matcher) { annotateMatches() } }
    }

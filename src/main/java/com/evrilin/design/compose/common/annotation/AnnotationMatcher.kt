/*
 * Contract for adding annotations under a tag to an AnnotatedString builder.
 */
package com.evrilin.design.compose.common.annotation

import androidx.compose.ui.text.AnnotatedString

interface AnnotationMatcher {
    val tag: String
    fun AnnotatedString.Builder.annotateMatches(): AnnotatedString.Builder
}

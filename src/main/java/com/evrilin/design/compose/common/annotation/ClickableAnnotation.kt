/*
 * Handles clicks on annotation ranges and reports, as a Boolean, whether they were handled.
 */
package com.evrilin.design.compose.common.annotation

import androidx.compose.ui.text.AnnotatedString

internal interface ClickableAnnotation {
    fun onAnnotationClick(annotations: List<AnnotatedString.Range<String>>): Boolean
}

package com.evrilin.design.compose.common.annotation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * Styles every match of [pattern] that [validator] accepts and tags it with [tag], the matched text
 * being the annotation; a tap on such a span hands that text to [onMailClick].
 */
internal open class RegexAnnotationMatcher(
    override val tag: String,
    private val pattern: Regex,
    private val style: SpanStyle,
    private val validator: (String) -> Boolean = { true },
    private val onMailClick: (String) -> Unit,
) : AnnotationMatcher, ClickableAnnotation {

    override fun AnnotatedString.Builder.annotateMatches(): AnnotatedString.Builder {
        val text = toAnnotatedString().text
        pattern.findAll(text)
            .filter { validator(it.value) }
            .forEach { match ->
                val start = match.range.first
                val end = match.range.last + 1
                addStyle(style, start, end)
                addStringAnnotation(tag = tag, annotation = match.value, start = start, end = end)
            }
        return this
    }

    override fun onAnnotationClick(annotations: List<AnnotatedString.Range<String>>): Boolean {
        val annotation = annotations.firstOrNull { it.tag == tag } ?: return false
        onMailClick(annotation.item)
        return true
    }
}

/*
 * Turns an ArticleDto into the ArticleVs an item list shows, and chooses whether the item gets a
 * line decoration.
 */
package com.evrilin.ui.education.presentation.article

import com.evrilin.R
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.common.presentation.vs.toImageValue
import com.evrilin.common.presentation.vs.toTextValueChars
import com.evrilin.data.api.dto.ArticleDto
import com.evrilin.widget.adapter.decoration.Decoration
import com.evrilin.widget.adapter.decoration.line.LineDecoration

/**
 * One LineDecoration instance is shared by every item that shows a decoration.
 */
private val LINE_DECORATION = LineDecoration()

/**
 * Attributes fill a string pattern with the reading minutes and the tags, joined as "- a, b" for
 * tags a and b, or just "- " for no tags; showDecoration false leaves decoration null.
 */
fun ArticleDto.toVs(showDecoration: Boolean = true): ArticleVs = ArticleVs(
    id = id.toString(),
    payload = this,
    title = title.toTextValueChars(),
    description = description.toTextValueChars(),
    cover = coverUrl.toImageValue(),
    attributes = TextValue.Resource(
        R.string.article_attributes_pattern,
        *arrayOf(
            durationReadMin.toTextValueChars(),
            tags.joinToString(separator = ", ", prefix = "- ").toTextValueChars()
        )
    ),
    decoration = if (showDecoration) LINE_DECORATION else null
)

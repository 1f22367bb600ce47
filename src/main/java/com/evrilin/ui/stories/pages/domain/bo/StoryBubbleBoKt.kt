/*
 * Converts bubble DTOs into business objects, then business objects into view-state bubbles for a
 * story page. Each DTO kind maps to the matching business kind, converting buttons and chart or
 * statistics items along the way. The view conversion returns a list because one statistics bubble
 * expands into several view bubbles. Every other kind yields exactly one.
 */
@file:JvmName("StoryBubbleBoKt")

package com.evrilin.ui.stories.pages.domain.bo

import com.evrilin.common.presentation.chart.toVs
import com.evrilin.data.api.dto.StoryBubbleDto
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.dashboard.domain.toBo
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleBottomDecoration
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleMiddleDecoration
import com.evrilin.ui.stories.pages.presentation.page.decoration.BubbleTopDecoration
import com.evrilin.ui.stories.pages.presentation.page.vs.StoryBubbleVs

internal fun StoryBubbleDto.toBo() = when (this) {
    is StoryBubbleDto.Common -> StoryBubbleBo.Common(
        title = title,
        description = description,
        image = image,
        button = button?.toBo()
    )
    is StoryBubbleDto.Header -> StoryBubbleBo.Header(
        title = title
    )
    is StoryBubbleDto.Statistics -> StoryBubbleBo.Statistics(
        values = values.map { it?.toBo() }
    )
    is StoryBubbleDto.Chart -> StoryBubbleBo.Chart(
        button = button?.toBo(),
        items = items.map { it.toBo() }
    )
}

/**
 * Common, header and chart bubbles receive the given decoration; statistics ignore it and choose
 * one for each value.
 */
internal fun StoryBubbleBo.toVs(decoration: Decoration? = null) =
    when (this) {
        is StoryBubbleBo.Common -> listOf(
            StoryBubbleVs.Common(
                title = title.toTextValueChars(),
                description = description?.toTextValueChars(),
                image = image?.toImageValue(),
                button = button?.toVs(),
                decoration = decoration
            )
        )
        is StoryBubbleBo.Header -> listOf(
            StoryBubbleVs.Header(
                title = title.toTextValueChars(),
                decoration = decoration
            )
        )
        // Each statistics value becomes its own bubble, decorated by its position in the group
        is StoryBubbleBo.Statistics -> values.mapIndexedNotNull { index, it ->
            it?.toVs(
                when (index) {
                    // With three values the decorations are top, middle, bottom; with two, top and
                    // bottom. A single value matches index 0 first and gets top. Null values are
                    // dropped but still count toward the indexes, so a null first entry leaves no
                    // bubble decorated as top.
                    0 -> BubbleTopDecoration()
                    values.lastIndex -> BubbleBottomDecoration()
                    else -> BubbleMiddleDecoration()
                }
            )
        }
        is StoryBubbleBo.Chart -> listOf(
            StoryBubbleVs.Chart(
                items = items.map { it.toVs() },
                button = button?.toVs(),
                decoration = decoration
            )
        )
    }

/**
 * Builds one statistics view bubble from a text value's title and value, using the decoration the
 * caller picked.
 */
internal fun StatisticsValueBo.toVs(decoration: Decoration?) = when (this) {
    is StatisticsValueBo.Text -> StoryBubbleVs.Statistics(
        title = title.toTextValueChars(),
        value = value.toTextValueChars(),
        decoration = decoration
    )
}

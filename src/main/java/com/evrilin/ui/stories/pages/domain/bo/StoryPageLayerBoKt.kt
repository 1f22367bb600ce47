/*
 * Converts page layer DTOs to business objects. Background colors are normalized to hex, and
 * bubble layers convert each item while keeping null entries.
 */
@file:JvmName("StoryPageLayerBoKt")

package com.evrilin.ui.stories.pages.domain.bo

import com.evrilin.data.api.dto.StoryPageLayerDto
import com.evrilin.kotlin.ex.formatAsHexColor

internal fun StoryPageLayerDto.toBo() = when (this) {
    is StoryPageLayerDto.Background -> StoryPageLayerBo.Background(
        color = color.formatAsHexColor(),
        image = image
    )
    is StoryPageLayerDto.Bubbles -> StoryPageLayerBo.Bubbles(
        icon = icon,
        items = items.map { it?.toBo() }
    )
}

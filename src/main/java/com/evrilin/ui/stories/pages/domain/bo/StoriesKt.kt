/*
 * Converts story, page and button DTOs into business objects, and turns buttons into view state.
 * Converting a story maps every page, and converting a page maps every layer while keeping null
 * slots as null. Buttons stay DTOs, with their color normalized to hex.
 */
@file:JvmName("StoriesKt")

package com.evrilin.ui.stories.pages.domain.bo

import com.evrilin.data.api.dto.StoryBubbleButtonDto
import com.evrilin.data.api.dto.StoryDto
import com.evrilin.data.api.dto.StoryPageDto
import com.evrilin.design.value.toColorValueHex
import com.evrilin.design.value.toTextValueChars
import com.evrilin.kotlin.ex.formatAsHexColor
import com.evrilin.ui.stories.pages.presentation.page.vs.StoryBubbleButtonVs

internal fun StoryBubbleButtonDto.toBo() = copy(color = color?.formatAsHexColor())

internal fun StoryDto.toBo() = StoryBo(
    pages = pages.map { it.toBo() }
)

internal fun StoryPageDto.toBo() = StoryPageBo(
    layers = layers.map { it?.toBo() },
)

internal fun StoryBubbleButtonDto.toVs() = StoryBubbleButtonVs(
    text = text.toTextValueChars(),
    color = color?.toColorValueHex(),
    payload = url
)

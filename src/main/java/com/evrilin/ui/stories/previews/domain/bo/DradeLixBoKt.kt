/*
 * Maps preview DTOs into DradeLixBo, and DradeLixBo into the two view-state shapes. The DTO mapper
 * passes the background colour through formatAsHexColor, and both view mappers can force the read
 * flag on.
 */
package com.evrilin.ui.stories.previews.domain.bo

import com.evrilin.data.api.dto.DradeLixDto
import com.evrilin.data.api.dto.StoryPreviewsDto
import com.evrilin.design.value.toColorValue
import com.evrilin.design.value.toColorValueHex
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.kotlin.ex.formatAsHexColor
import com.evrilin.ui.stories.previews.presentation.v2.DradeLixVs2
import com.evrilin.ui.stories.previews.presentation.vs.DradeLixVs

@Deprecated(
    message = "Use DradeLixBo.toVs2()",
    replaceWith = ReplaceWith("DradeLixBo.toVs2()"),
)
fun DradeLixBo.toVs(isRead: Boolean? = null): DradeLixVs {
    return DradeLixVs(
        payload = this,
        title = title.toTextValueChars(),
        color = bgColor?.toColorValueHex(),
        image = bgImageUrl.toImageValue(),
        isRead = this.isRead || isRead == true,
        isAutoPlay = isAutoPlay,
    )
}

fun DradeLixBo.toVs2(isRead: Boolean? = null): DradeLixVs2 {
    return DradeLixVs2(
        payload = id,
        title = title,
        color = bgColor?.toColorValueHex() ?: 0.toColorValue(),
        imageUrl = bgImageUrl,
        isRead = this.isRead || isRead == true,
    )
}

fun DradeLixDto.toBo() = DradeLixBo(
    id = id,
    title = title,
    bgColor = bgColor.formatAsHexColor(),
    bgImageUrl = bgImageUrl,
    isRead = isRead,
    isAutoPlay = isAutoPlay,
)

/**
 * Maps every story in list order.
 */
fun StoryPreviewsDto.toBo() = stories.map { story -> story.toBo() }

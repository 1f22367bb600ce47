/*
 * Maps a PageTagDto to a PageTagVs: the DTO's id becomes a string, its name becomes the text, and
 * the DTO itself is the payload.
 */
package com.evrilin.ui.profile.tags.select.presentation.vs

import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toTextValueChars

fun PageTagDto.toVs(icon: ImageValue) = PageTagVs(
    id = id.toString(),
    decoration = null,
    payload = this,
    group = null,
    icon = icon,
    text = name.toTextValueChars()
)

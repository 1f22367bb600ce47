/*
 * Maps a smart-segment DTO to its business object, always starting unselected.
 */
package com.evrilin.ui.audience.base.domain

import com.evrilin.data.api.dto.SmartSegmentDto

fun SmartSegmentDto.toBo() = SmartSegmentBo(
    id = SmartSegmentBo.Id(id),
    title = title,
    description = description,
    selected = false
)

/*
 * Maps a chart DTO from the API into a ChartItemVs.
 */
package com.evrilin.common.presentation.chart

import com.evrilin.data.api.dto.ChartItemDto
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars

fun ChartItemDto.toVs(): ChartItemVs {
    // Clickable is left false and the id random, so these rows ignore taps.
    return ChartItemVs(
        title = title.toTextValueChars(),
        subtitle = subtitle.toTextValueChars(),
        image = image?.toImageValue(),
        value = value
    )
}

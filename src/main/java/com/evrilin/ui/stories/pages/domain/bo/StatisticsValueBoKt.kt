/*
 * Maps a statistics value DTO to its business object; text is the only kind.
 */
@file:JvmName("StatisticsValueBoKt")

package com.evrilin.ui.stories.pages.domain.bo

import com.evrilin.data.api.dto.StatisticsValueDto

internal fun StatisticsValueDto.toBo() = when (this) {
    is StatisticsValueDto.Text -> StatisticsValueBo.Text(title, value)
}

/*
 * Builds a ChartBo from a ChartDto, mapping each item by toBo.
 */
package com.evrilin.ui.dashboard.domain

import com.evrilin.data.api.dto.ChartDto

fun ChartDto.toBo() = ChartBo(
    title = title,
    items = items.map { it.toBo() },
)

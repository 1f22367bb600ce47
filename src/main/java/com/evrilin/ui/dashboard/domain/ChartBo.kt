/*
 * Holds one chart's optional title and its list of items.
 */
package com.evrilin.ui.dashboard.domain

import com.evrilin.data.api.dto.ChartItemDto

data class ChartBo(
    val title: String?,
    val items: List<ChartItemDto>,
)

/*
 * Item mapping returns the same instance, so ChartBo keeps DTO items.
 */
package com.evrilin.ui.dashboard.domain

import com.evrilin.data.api.dto.ChartItemDto

fun ChartItemDto.toBo() = this

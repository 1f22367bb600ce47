/*
 * Groups prices by direction; the JSON key in maps to property inc, and out keeps its name.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class MessagePricingDto(
    @Json(name = "in") val inc: MessagePriceDto,
    @Json(name = "out") val out: MessagePriceDto
)

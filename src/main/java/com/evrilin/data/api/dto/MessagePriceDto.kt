/*
 * Reads the JSON keys sms and mms into two Double prices.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class MessagePriceDto(
    @Json(name = "sms") val sms: Double,
    @Json(name = "mms") val mms: Double
)

/*
 * Holds pricing entries from the "pricing" JSON object, keyed by string.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SmsConfigDto(
    @Json(name = "pricing") val pricing: MutableMap<String, MessagePricingDto>,
)

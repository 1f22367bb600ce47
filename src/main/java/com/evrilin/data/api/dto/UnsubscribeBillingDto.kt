/*
 * Moshi request body for unsubscribing, mapped to snake_case JSON keys.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

class UnsubscribeBillingDto(
    @Json(name = "cancellation_data")
    val dataJson: String,
    @Json(name = "cancel_immediately")
    val immediately: Boolean
)

/*
 * Moshi-generated JSON model of a subscription plan: title, price held as a Long, currency string
 * and a nested period object.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPlanDto(
    @Json(name = "title") val title: String,
    @Json(name = "price") val price: Long,
    @Json(name = "currency") val currency: String,
    @Json(name = "period") val period: SubscriptionPeriodDto
)

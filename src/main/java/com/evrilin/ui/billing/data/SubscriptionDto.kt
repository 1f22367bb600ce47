/*
 * Moshi reads a subscription JSON object into this class through a generated adapter, mapping each
 * snake_case @Json key to a field; provider, period and status use nested DTO types.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionDto(
    @Json(name = "provider")
    val provider: ProviderDto,
    @Json(name = "period")
    val period: SubscriptionPeriodDto,
    @Json(name = "title")
    val title: String,
    @Json(name = "status")
    val status: SubscriptionStatusDto,
    @Json(name = "is_trial")
    val isTrial: Boolean,
    @Json(name = "price")
    val price: Long,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "expiration_date")
    val expirationDate: Long
)

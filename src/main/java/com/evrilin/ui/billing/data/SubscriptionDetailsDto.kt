/*
 * Moshi wrapper in which the subscription may be null or absent in the JSON.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionDetailsDto(
    @Json(name = "subscription")
    val subscription: SubscriptionDto?
)

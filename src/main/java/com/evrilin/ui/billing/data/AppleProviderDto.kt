package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every key is required; an "apple" object missing one fails decoding.
 */
@JsonClass(generateAdapter = true)
class AppleProviderDto(
    @Json(name = "product_id") val productId: String,
    @Json(name = "subscription_group") val subscriptionGroup: String,
    @Json(name = "manage_subscription_url") val manageSubscriptionUrl: String,
)

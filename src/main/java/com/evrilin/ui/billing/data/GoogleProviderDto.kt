/*
 * Holds Google Play provider data; all three keys are required, so an object missing any of them
 * fails decoding.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleProviderDto(
    @Json(name = "product_id") val productId: String,
    @Json(name = "base_plan_id") val basePlanId: String,
    @Json(name = "manage_subscription_url") val manageSubscriptionUrl: String,
)

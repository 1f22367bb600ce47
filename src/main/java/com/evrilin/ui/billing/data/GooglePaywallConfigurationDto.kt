/*
 * Top-level paywall JSON: Moshi reads available_plans into a list of product entries.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePaywallConfigurationDto(
    @Json(name = "available_plans")
    val availablePlans: List<AvailableSubscriptionsDto>
)

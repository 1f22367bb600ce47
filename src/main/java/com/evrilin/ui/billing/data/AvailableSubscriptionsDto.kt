/*
 * Moshi's generated adapter reads a product_id and its base_plans list; both keys are non-null, so
 * parsing fails if either is missing.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableSubscriptionsDto(
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "base_plans")
    val basePlans: List<BasePlansDto>
)

/*
 * Base plan read by Moshi: an id plus its billing period, both required in the JSON.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasePlansDto(
    @Json(name = "base_plan_id")
    val basePlanId: String,
    @Json(name = "period")
    val period: SubscriptionPeriodDto
)

/*
 * Moshi-generated payload model: the current plan is required, while the provider may be null.
 */
package com.evrilin.ui.home.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactsLimitationPayloadDto(
    @Json(name = "current_plan")
    val currentPlan: CurrentPlanDto,
    @Json(name = "provider")
    val provider: PlanProviderDto?
)

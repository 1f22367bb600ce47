/*
 * Describes a base plan: the id must be present, while the discount may be absent or null.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasePlanDto(
    @Json(name = "id") val id: String,
    @Json(name = "discount") val discount: Int?,
)

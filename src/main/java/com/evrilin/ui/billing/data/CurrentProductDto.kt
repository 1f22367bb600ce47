/*
 * Describes the product already held: type, id and base_plan must be present, while purchase_token
 * may be absent or null.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentProductDto(
    @Json(name = "type") val type: ProductTypeDto,
    @Json(name = "id") val id: String,
    @Json(name = "purchase_token") val purchaseToken: String?,
    @Json(name = "base_plan") val basePlan: BasePlanDto,
)

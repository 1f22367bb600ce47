/*
 * Describes a product on offer; its type, id and base_plans list are all required.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDto(
    @Json(name = "type") val type: ProductTypeDto,
    @Json(name = "id") val id: String,
    @Json(name = "base_plans") val basePlans: List<BasePlanDto>,
)

/*
 * Describes the top-level paywall response; every key is optional, so an empty JSON object decodes
 * with all four fields null.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallConfigDto(
    @Json(name = "products") val products: List<ProductDto>?,
    @Json(name = "current_product") val currentProduct: CurrentProductDto?,
    @Json(name = "token") val token: String?,
    @Json(name = "validation_error") val validationError: PaywallValidationErrorDto?,
)

/*
 * Groups a required customer with optional tags, last order and last checkout.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ShopifyFieldsDto(
    @Json(name = "customer") val customer: ShopifyCustomerDto,
    @Json(name = "tags") val tags: List<String>? = null,
    @Json(name = "last_order") val lastOrder: ShopifyLastOrderDto? = null,
    @Json(name = "last_checkout") val lastCheckout: ShopifyLastCheckoutDto? = null,
)

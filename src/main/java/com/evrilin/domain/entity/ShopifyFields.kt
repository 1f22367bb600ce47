/*
 * Groups a customer with optional tags, last order and last checkout; only the customer is
 * required, and the rest default to null.
 */
package com.evrilin.domain.entity

import com.squareup.moshi.Json

data class ShopifyFields(@Json(name = "customer") val customer: ShopifyCustomer,
                         @Json(name = "tags") val tags: List<String>? = null,
                         @Json(name = "last_order") val lastOrder: ShopifyLastOrder? = null,
                         @Json(name = "last_checkout") val lastCheckout: ShopifyLastCheckout? = null)

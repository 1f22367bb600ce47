/*
 * Holds a Shopify customer decoded from JSON, with the spend, order-count and average fields
 * defaulting to zero and note to null when a constructor call omits them.
 */
package com.evrilin.domain.entity

import com.squareup.moshi.Json

data class ShopifyCustomer(@Json(name = "id") val id: Long,
                           @Json(name = "state") val state: String,
                           @Json(name = "note") val note: String? = null,
                           @Json(name = "currency") private val _currency: String,
                           @Json(name = "total_spent") val totalSpent: Int = 0,
                           @Json(name = "orders_count") val orderCount: Int = 0,
                           @Json(name = "customer_url") val link: String,
                           @Json(name = "avg_check") val avgCheck: Int = 0) {
    /**
     * Derived once, at construction, from the private raw code through CurrencyEntity.of.
     */
    val currency: CurrencyEntity = CurrencyEntity.of(_currency)
}

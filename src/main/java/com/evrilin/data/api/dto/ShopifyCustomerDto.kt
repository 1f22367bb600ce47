/*
 * Maps a customer JSON object and turns its raw currency code into a CurrencyInfo when the object
 * is constructed.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import app.messaging.Currency2 as Currency
import app.messaging.CurrencyInfo

/**
 * Currency matching is exact and case-sensitive, so "USD" gives Currency.USD but "usd" falls to
 * the fallback entry with code "usd"; the raw code stays private.
 */
data class ShopifyCustomerDto(
    @Json(name = "id") val id: Long,
    @Json(name = "state") val state: String,
    @Json(name = "note") val note: String? = null,
    @Json(name = "currency") private val _currency: String,
    @Json(name = "total_spent") val totalSpent: Int = 0,
    @Json(name = "orders_count") val orderCount: Int = 0,
    @Json(name = "customer_url") val link: String,
    @Json(name = "avg_check") val avgCheck: Int = 0,
) {
    // Known codes map to predefined currencies; any other code gets an entry without a symbol.
    val currency: CurrencyInfo = when (_currency) {
        "RUB" -> Currency.RUB
        "USD" -> Currency.USD
        else -> Currency("", _currency)
    }
}

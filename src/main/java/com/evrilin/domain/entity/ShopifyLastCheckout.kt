/*
 * Holds a customer's last checkout decoded from JSON, mapping total_price to price and keeping the
 * checkout URL.
 */
package com.evrilin.domain.entity

import com.squareup.moshi.Json

data class ShopifyLastCheckout(@Json(name = "id") val id: Long,
                               @Json(name = "total_price") val price: Int,
                               @Json(name = "created_at") val createdAt: Long,
                               @Json(name = "url") val url: String)

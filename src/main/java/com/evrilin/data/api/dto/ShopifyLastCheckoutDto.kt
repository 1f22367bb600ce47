/*
 * Last checkout record with id, price, creation time and URL, all required with no defaults.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ShopifyLastCheckoutDto(
    @Json(name = "id") val id: Long,
    @Json(name = "total_price") val price: Int,
    @Json(name = "created_at") val createdAt: Long,
    @Json(name = "url") val url: String,
)

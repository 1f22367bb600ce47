/*
 * Last order record holding only its id and creation time, both required.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ShopifyLastOrderDto(
    @Json(name = "id") val id: Long,
    @Json(name = "created_at") val createdAt: Long,
)

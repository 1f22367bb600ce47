/*
 * Holds the id and creation time of a customer's last order, decoded from JSON.
 */
package com.evrilin.domain.entity

import com.squareup.moshi.Json

data class ShopifyLastOrder(@Json(name = "id") val id: Long,
                            @Json(name = "created_at") val createdAt: Long)

package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/** Body of the purchase validation request: the store's purchase token. */
data class PurchaseTokenDto(
    @Json(name = "purchase_token") val purchaseToken: String,
)

/*
 * Maps the status strings "active" and "cancelled" to constants, with Unknown marked by the
 * DefaultOnUnknown annotation.
 */
package com.evrilin.ui.billing.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
enum class SubscriptionStatusDto {
    @Json(name = "active")
    Active,
    @Json(name = "cancelled")
    Cancelled,
    @DefaultOnUnknown
    @Json(name = "unknown")
    Unknown
}

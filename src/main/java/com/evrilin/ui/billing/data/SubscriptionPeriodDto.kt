/*
 * Maps the billing period strings "year" and "month" to constants, with Unknown marked by the
 * DefaultOnUnknown annotation.
 */
package com.evrilin.ui.billing.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
enum class SubscriptionPeriodDto {
    @Json(name = "year")
    Yearly,
    @Json(name = "month")
    Monthly,
    @DefaultOnUnknown
    @Json(name = "unknown")
    Unknown
}

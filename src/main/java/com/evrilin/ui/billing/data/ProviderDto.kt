/*
 * Holds the payment-provider block, with one optional object per store; any of them may be absent
 * or null.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProviderDto(
    @Json(name = "google") val google: GoogleProviderDto?,
    @Json(name = "apple") val apple: AppleProviderDto?,
    @Json(name = "stripe") val stripe: StripeProviderDto?,
)

/*
 * Maps plan providers from their JSON strings; "undefined" is a constant of its own, separate from
 * Unknown, which carries DefaultOnUnknown.
 */
package com.evrilin.ui.home.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
enum class PlanProviderDto {
    @Json(name = "apple") Apple,
    @Json(name = "google") Google,
    @Json(name = "stripe") Stripe,
    @Json(name = "evrilin") Evrilin,
    @Json(name = "undefined") Undefined,
    @DefaultOnUnknown Unknown,
}

/*
 * Plan tiers keyed by lowercase JSON names; Unknown has no @Json name of its own and carries the
 * DefaultOnUnknown marker instead.
 */
package com.evrilin.ui.home.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
enum class CurrentPlanDto {
    @Json(name = "free")
    Free,

    @Json(name = "essential")
    Essential,

    @Json(name = "pro")
    Pro,

    @Json(name = "business")
    Business,

    @Json(name = "advanced")
    Advanced,

    @DefaultOnUnknown
    Unknown,
}

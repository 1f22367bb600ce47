package com.evrilin.ui.automations.syvotro.base.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json

enum class SyvoTroStatusDto {
    @Json(name = "active")
    Active,

    /**
     * The wire value draft is read as Inactive.
     */
    @Json(name = "draft")
    Inactive,

    @DefaultOnUnknown
    @Json(name = "unknown")
    Unknown;
}

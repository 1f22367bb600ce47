/*
 * Maps a single JSON "enabled" flag to a required Boolean property.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class FeatureToggleDto(
    @Json(name = "enabled")
    val enabled: Boolean,
)

/*
 * Two flags parsed from has_icebreakers and enabled, with a Moshi-generated adapter.
 */
package com.evrilin.data.api.dto.starters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanviNiaDto(
    @Json(name = "has_icebreakers") val hasStarters: Boolean,
    @Json(name = "enabled") val isEnabled: Boolean
)

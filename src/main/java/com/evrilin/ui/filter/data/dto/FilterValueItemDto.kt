/*
 * One value entry for the field named by fieldId. count falls back to 0 and isActive to false when
 * their keys are missing.
 */
package com.evrilin.ui.filter.data.dto

import app.compose.support.ConnectedStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterValueItemDto(
    @Json(name = "field") val fieldId: String,
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: ConnectedStatus,
    @Json(name = "count") val count: Int = 0,
    @Json(name = "active") val isActive: Boolean = false,
)

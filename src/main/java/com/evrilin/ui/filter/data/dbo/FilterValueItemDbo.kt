/*
 * Moshi model for one selectable value of a field, holding its label, a ConnectedStatus value and
 * a count.
 */
package com.evrilin.ui.filter.data.dbo

import app.compose.support.ConnectedStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Decoding depends on Moshi having an adapter that can read ConnectedStatus from the value key.
 */
@JsonClass(generateAdapter = true)
internal data class FilterValueItemDbo(
    @Json(name = "field_id") val fieldId: String,
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: ConnectedStatus,
    @Json(name = "count") val count: Int,
)

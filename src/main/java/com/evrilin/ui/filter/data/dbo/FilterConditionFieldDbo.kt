/*
 * Moshi model for a filterable field, with snake_case JSON keys such as folder_id mapped to
 * camelCase properties.
 */
package com.evrilin.ui.filter.data.dbo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Operators decode into FilterConditionOperatorDbo constants. Description is the only nullable
 * property, so the generated adapter throws when any other key is missing or null.
 */
@JsonClass(generateAdapter = true)
internal data class FilterConditionFieldDbo(
    @Json(name = "id") val id: String,
    @Json(name = "folder_id") val folderId: Int,
    @Json(name = "segment_type") val segmentType: String,
    @Json(name = "type") val type: String,
    @Json(name = "caption") val caption: String,
    @Json(name = "description") val description: String?,
    @Json(name = "available_operators") val availableOperators: List<FilterConditionOperatorDbo>,
    @Json(name = "default_operator") val defaultOperator: FilterConditionOperatorDbo,
)

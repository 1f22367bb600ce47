/*
 * Moshi model for one stored filter condition. It links a field description to an operator kept as
 * a raw string and to an optional typed value.
 */
package com.evrilin.ui.filter.data.dbo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FilterConditionDbo(
    @Json(name = "id") val id: String,
    @Json(name = "field") val field: FilterConditionFieldDbo,
    @Json(name = "operator") val operator: String,
    @Json(name = "value") val value: FilterConditionValueDbo?,
)

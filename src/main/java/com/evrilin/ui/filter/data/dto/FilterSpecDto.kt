/*
 * Holds a filter as a list of condition groups. Each Group carries its own AND/OR operator for its
 * items, and the spec carries a separate operator that applies across the groups.
 */
package com.evrilin.ui.filter.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterSpecDto(
    @Json(name = "groups") val groups: List<Group>,
    @Json(name = "operator") val operator: Operator,
) {
    @JsonClass(generateAdapter = true)
    data class Group(
        @Json(name = "items") val items: List<FilterConditionDto>,
        @Json(name = "operator") val operator: Operator,
    )

    @JsonClass(generateAdapter = false)
    enum class Operator {
        @Json(name = "AND") And,
        @Json(name = "OR") Or,
    }
}

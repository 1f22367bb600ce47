/*
 * Moshi maps one condition to the field, type, operator and value JSON keys; only value may be
 * null, and the other three are required.
 */
package com.evrilin.ui.filter.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterConditionDto(
    @Json(name = "field") val fieldId: String,
    @Json(name = "type") val fieldSegmentType: String,
    @Json(name = "operator") val operator: FilterConditionOperatorDto,
    @Json(name = "value") val value: FilterConditionValueDto?,
)

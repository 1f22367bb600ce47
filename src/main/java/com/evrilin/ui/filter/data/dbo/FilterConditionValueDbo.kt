/*
 * Moshi model for a condition value: a raw string, a type tag saying how to read it, and a label
 * that becomes null when absent.
 */
package com.evrilin.ui.filter.data.dbo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FilterConditionValueDbo(
    @Json(name = "label") val label: String? = null,
    @Json(name = "value") val value: String,
    @Json(name = "type") val type: Type,
) {

    /**
     * Type tags use lowercase JSON names, so "datetime" decodes to DateTime; any other string
     * fails decoding.
     */
    @JsonClass(generateAdapter = false)
    @Suppress("EnumEntryName")
    enum class Type {

        @Json(name = "number")
        Number,

        @Json(name = "text")
        Text,

        @Json(name = "date")
        Date,

        @Json(name = "datetime")
        DateTime,
    }
}

/*
 * Maps one filterable field from JSON to Kotlin through a Moshi codegen adapter, with the nested
 * Type enum naming the field's kind. The JSON key "name" fills id. Each Type constant is bound to
 * its wire string by @Json, so renaming a Kotlin constant leaves the JSON format unchanged, while
 * changing a @Json name breaks matching with the server.
 */
package com.evrilin.ui.filter.data.dto

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * folderId falls back to 0 and description to null when their keys are absent. The other
 * properties have no default, so the generated adapter fails to parse a field object that lacks
 * any of them.
 */
@JsonClass(generateAdapter = true)
data class FilterConditionFieldDto(
    @Json(name = "name") val id: String,
    @Json(name = "folder_id") val folderId: Int = 0,
    @Json(name = "segment_type") val segmentType: String,
    @Json(name = "type") val type: Type,
    @Json(name = "caption") val caption: String,
    @Json(name = "description") val description: String? = null,
) {
    @JsonClass(generateAdapter = false)
    enum class Type {
        @Json(name = "text") Text,
        @Json(name = "boolean") Boolean,
        @Json(name = "number") Number,
        @Json(name = "date") Date,
        @Json(name = "datetime") Datetime,
        @Json(name = "enum") Enum,
        @Json(name = "set") Set,
        @Json(name = "tag") Tag,
        @Json(name = "label") Label,
        @Json(name = "array") Array,

        @Json(name = "plain_boolean") PlainBoolean,

        @Json(name = "system_text") SystemText,
        @Json(name = "system_boolean") SystemBoolean,
        @Json(name = "system_number") SystemNumber,
        @Json(name = "system_date") SystemDate,
        @Json(name = "system_datetime") SystemDatetime,
        @Json(name = "system_enum") SystemEnum,
        @Json(name = "system_tag") SystemTag,
        @Json(name = "system_switch") SystemSwitch,
        @Json(name = "system_current_datetime") SystemCurrentDatetime,
        @DefaultOnUnknown @Json(name = "unknown") Unknown,
    }
}

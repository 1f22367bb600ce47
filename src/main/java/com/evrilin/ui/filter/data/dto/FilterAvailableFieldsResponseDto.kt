/*
 * Lists the fields a filter may use and, for each field type, the operators it allows. Moshi
 * parses the fields into seven groups plus a list of per-type settings. Each list defaults to
 * empty when its JSON key is absent, so a response that omits a group still parses.
 */
package com.evrilin.ui.filter.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterAvailableFieldsResponseDto(
    @Json(name = "fields") val fields: Fields,
    @Json(name = "field_type_settings")
    val fieldTypeSettings: List<FilterFieldTypeSettingsDto> = emptyList(),
) {

    /**
     * Settings for one field type: the operators it allows and its default_operator, which is
     * required along with type and operators.
     */
    @JsonClass(generateAdapter = true)
    data class FilterFieldTypeSettingsDto(
        @Json(name = "type") val type: FilterConditionFieldDto.Type,
        @Json(name = "operators") val operators: List<OperatorConfig>,
        @Json(name = "default_operator") val defaultOperator: FilterConditionOperatorDto,
    ) {

        /**
         * Both keys are required, so Moshi rejects an entry that is missing operator or
         * has_values.
         */
        @JsonClass(generateAdapter = true)
        data class OperatorConfig(
            @Json(name = "operator") val operator: FilterConditionOperatorDto,
            @Json(name = "has_values") val hasValues: Boolean,
        )
    }

    @JsonClass(generateAdapter = true)
    data class Fields(
        @Json(name = "recommended") val recommended: List<FilterConditionFieldDto> = emptyList(),
        @Json(name = "static") val static: List<FilterConditionFieldDto> = emptyList(),
        @Json(name = "custom") val custom: List<FilterConditionFieldDto> = emptyList(),
        @Json(name = "system") val system: List<FilterConditionFieldDto> = emptyList(),
        @Json(name = "global") val global: List<FilterConditionFieldDto> = emptyList(),
        @Json(name = "integration") val integration: List<FilterConditionFieldDto> = emptyList(),
        @Json(name = "ai") val ai: List<FilterConditionFieldDto> = emptyList(),
    )
}

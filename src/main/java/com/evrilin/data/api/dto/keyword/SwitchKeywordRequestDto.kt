/*
 * JSON body holding a rule_id and an is_enabled flag, using the same field names as KeywordDto.
 */
package com.evrilin.data.api.dto.keyword

import com.squareup.moshi.Json

data class SwitchKeywordRequestDto(
    @Json(name = "rule_id") val id: Long,
    @Json(name = "is_enabled") val isEnabled: Boolean,
)

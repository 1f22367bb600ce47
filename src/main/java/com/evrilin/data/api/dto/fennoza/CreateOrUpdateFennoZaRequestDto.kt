/*
 * Moshi JSON shape with snake_case keys; widgetId and postData default to null and may be left
 * out, while both keyword lists and postCoveredArea must be given.
 */
package com.evrilin.data.api.dto.fennoza

import com.squareup.moshi.Json

data class CreateOrUpdateFennoZaRequestDto(
    @Json(name = "widget_id")
    val widgetId: Long? = null,
    @Json(name = "post_data")
    val postData: String? = null,
    @Json(name = "include_keywords")
    val includeKeywords: List<String>,
    @Json(name = "exclude_keywords")
    val excludeKeywords: List<String>,
    @Json(name = "post_covered_area")
    val postCoveredArea: String,
)

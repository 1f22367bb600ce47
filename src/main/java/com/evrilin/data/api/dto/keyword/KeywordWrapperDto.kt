/*
 * Wraps one KeywordDto, read from or written to the JSON field named keyword.
 */
package com.evrilin.data.api.dto.keyword

import com.squareup.moshi.Json

data class KeywordWrapperDto(
    @Json(name = "keyword") val keyword: KeywordDto,
)

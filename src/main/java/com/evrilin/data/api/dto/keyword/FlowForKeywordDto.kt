/*
 * Pairs a full FlowDto with its KeywordDto, read from the JSON keys flow and keyword.
 */
package com.evrilin.data.api.dto.keyword

import com.evrilin.data.api.dto.flow.FlowDto
import com.squareup.moshi.Json

data class FlowForKeywordDto(
    @Json(name = "flow")
    val flow: FlowDto,
    @Json(name = "keyword")
    val keyword: KeywordDto
)

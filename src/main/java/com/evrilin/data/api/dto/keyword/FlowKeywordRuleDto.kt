/*
 * Links a FlowInfoDto reference to a KeywordDto, where FlowForKeywordDto carries a full FlowDto
 * instead.
 */
package com.evrilin.data.api.dto.keyword

import com.squareup.moshi.Json

data class FlowKeywordRuleDto(
    @Json(name = "flow")
    val flow: FlowInfoDto,
    @Json(name = "keyword")
    val keyword: KeywordDto
)

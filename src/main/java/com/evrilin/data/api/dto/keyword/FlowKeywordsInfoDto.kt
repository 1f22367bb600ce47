/*
 * Wraps the list of FlowKeywordRuleDto entries found under the JSON key flow_keywords.
 */
package com.evrilin.data.api.dto.keyword

import com.squareup.moshi.Json

data class FlowKeywordsInfoDto(
    @Json(name = "flow_keywords")
    val flowKeywords: List<FlowKeywordRuleDto>
)

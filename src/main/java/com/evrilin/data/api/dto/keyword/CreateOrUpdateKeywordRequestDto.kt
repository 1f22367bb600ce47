/*
 * Request body with a channel and its KeywordRuleDto list under keyword_rules; ruleId defaults to
 * null, and Moshi by default leaves a null rule_id out of the JSON.
 */
package com.evrilin.data.api.dto.keyword

import com.evrilin.ui.automations.keywords.edit.data.KeywordRuleDto
import com.squareup.moshi.Json

data class CreateOrUpdateKeywordRequestDto(
    @Json(name = "channel")
    val channel: String,
    @Json(name = "keyword_rules")
    val keywordRules: List<KeywordRuleDto>,
    @Json(name = "rule_id")
    val ruleId: Long? = null,
)

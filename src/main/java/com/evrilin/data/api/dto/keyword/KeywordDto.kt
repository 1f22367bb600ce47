/*
 * Moshi-mapped form of one keyword rule from the API, with its system and enabled flags and its
 * nested list of keyword rules.
 */
package com.evrilin.data.api.dto.keyword

import com.evrilin.ui.automations.keywords.edit.data.KeywordRuleDto
import com.squareup.moshi.Json

/**
 * Only flowNs is nullable and defaulted, so the other four fields have no fallback value.
 */
data class KeywordDto(
    @Json(name = "rule_id") val id: Long,
    @Json(name = "is_system") val isSystem: Boolean,
    @Json(name = "is_enabled") val isEnabled: Boolean,
    @Json(name = "keyword_rules") val keywordRules: List<KeywordRuleDto>,
    @Json(name = "flow_ns") val flowNs: String? = null,
)

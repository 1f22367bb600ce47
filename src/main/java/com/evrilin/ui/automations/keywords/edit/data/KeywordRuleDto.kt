/*
 * Moshi-mapped JSON form of a keyword rule: raw condition string plus keywords.
 */
package com.evrilin.ui.automations.keywords.edit.data

import com.squareup.moshi.Json

data class KeywordRuleDto (
		@Json(name = "condition") val condition: String,
		@Json(name = "keywords") val keywords: List<String>
)

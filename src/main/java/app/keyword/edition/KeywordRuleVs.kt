/*
 * Holds a keyword list together with its condition text resource.
 */
package app.keyword.edition

import com.evrilin.design.value.TextValue

data class KeywordRuleVs(
    val keywords: List<String>,
    val condition: TextValue.Resource
)

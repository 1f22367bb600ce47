/*
 * Holds a rule's keywords together with its condition as display text.
 */
package com.evrilin.ui.automations.keywords.edit.presentation.vs

import com.evrilin.design.value.TextValue

internal data class KeywordRuleVs(
    val keywords: List<String>,
    val condition: TextValue
)

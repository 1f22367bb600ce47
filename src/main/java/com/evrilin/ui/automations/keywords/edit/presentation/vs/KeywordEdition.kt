/*
 * Pairs a keyword match condition with its keyword list as one immutable value.
 */
package com.evrilin.ui.automations.keywords.edit.presentation.vs

import com.evrilin.domain.entity.automation.KeywordConditionBo

internal data class KeywordEdition(
    val condition: KeywordConditionBo,
    val keywords: List<String>,
)

/*
 * Holds immutable state for editing a keyword rule, with defaults for a new rule.
 */
package com.evrilin.ui.automations.keywords.edit.v2.domain

import com.evrilin.domain.entity.automation.KeywordConditionBo

data class EditKeywordScreenState(
    val ruleId: Long?,
    val condition: KeywordConditionBo = KeywordConditionBo.CONTAINS,
    val keywords: List<String> = emptyList(),
    val actionProgress: Boolean = false,
    val error: EditKeywordErrorBo = EditKeywordErrorBo.NO,
) {
    /**
     * Set at construction, so copy() recomputes it; it is left out of equals.
     */
    val actionEnabled: Boolean = keywords.isNotEmpty()

    companion object {
        // Null ruleId, CONTAINS, no keywords, no progress, error NO.
        val Empty = EditKeywordScreenState(null)
    }
}

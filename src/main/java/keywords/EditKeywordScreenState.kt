/*
 * Immutable state for the keyword editing screen.
 */
package keywords

import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.ui.automations.keywords.edit.v2.domain.EditKeywordErrorBo

data class EditKeywordScreenState(
    val ruleId: Long?,
    val condition: KeywordConditionBo,
    val keywords: List<String>,
    val actionProgress: Boolean,
    val error: EditKeywordErrorBo
) {
    /**
     * This is computed at construction, so copy() recomputes it from the new keywords list.
     */
    val hasKeywords = keywords.isNotEmpty()

    companion object {
        // The starting state has no rule id, CONTAINS matching, no keywords, no progress and error
        // NO.
        val INITIAL = EditKeywordScreenState(
            ruleId = null,
            condition = KeywordConditionBo.CONTAINS,
            keywords = listOf(),
            actionProgress = false,
            error = EditKeywordErrorBo.NO
        )
    }
}

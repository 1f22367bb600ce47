/*
 * Maps the keyword editor's domain state to the view state shown on screen. toVs wraps the result
 * in ContentVs2.Data. On the way, the condition becomes a card list item, the edit mode becomes
 * the action title and the error becomes optional helper text. Keywords and the enabled and
 * progress flags pass through unchanged.
 */
package com.evrilin.ui.automations.keywords.edit.v2.presentation

import com.evrilin.R
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.keywords.edit.v2.domain.EditKeywordErrorBo
import com.evrilin.ui.automations.keywords.edit.v2.domain.EditKeywordScreenState

fun EditKeywordScreenState.toVs(editMode: EditMode) = ContentVs2.Data(
    value = EditKeywordScreenVs(
        condition = condition.toVs(),
        keywords = keywords,
        action = EditKeywordScreenVs.Action(
            title = editMode.toTitle(),
            enabled = actionEnabled,
            progress = actionProgress,
        ),
        error = error.toVs(),
    )
)

/**
 * The class simple name serves as both the item id and the card group key, so every condition item
 * gets the same id and group.
 */
private fun KeywordConditionBo.toVs() = ListItemVs(
    id = KeywordConditionBo::class.java.simpleName,
    group = CardGroup(KeywordConditionBo::class.java.simpleName, com.evrilin.design.R.color.neutral_100.toColorValueResource()),
    title = R.string.edit_keyword_condition_label.toTextValueResource(),
    subtitle = toNameTextValue(),
    rightStates = null,
)

fun KeywordConditionBo.toNameTextValue() = when (this) {
    KeywordConditionBo.EQUALS -> R.string.edit_keyword_condition_equals
    KeywordConditionBo.STARTS -> R.string.edit_keyword_condition_starts
    KeywordConditionBo.CONTAINS -> R.string.edit_keyword_condition_contains
    KeywordConditionBo.WORD_MATCH -> R.string.edit_keyword_condition_word_match
}.toTextValueResource()

/**
 * Creation mode labels the action Next, and edit mode labels it Save.
 */
private fun EditMode.toTitle() = when (this) {
    EditMode.CREATION -> R.string.action_next
    EditMode.EDIT -> R.string.action_save
}.toTextValueResource()

/**
 * NO maps to null, which means no helper text is shown, while LIMIT_REACHED maps to the
 * count-limit message.
 */
private fun EditKeywordErrorBo.toVs() = when (this) {
    EditKeywordErrorBo.NO -> null
    EditKeywordErrorBo.LIMIT_REACHED -> R.string.edit_keyword_text_helper_count_limitation.toTextValueResource()
}

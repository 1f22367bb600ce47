/*
 * Maps keyword match conditions to display text and builds the option list for picking a condition
 * in the custom menu. Each option carries its condition as payload, so the picked item identifies
 * the condition directly.
 */
package com.evrilin.ui.automations.keywords.edit.presentation

import android.os.Parcelable
import com.evrilin.R
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.automation.KeywordConditionBo

/**
 * The when lists all four values with no else branch, so adding a KeywordConditionBo value will
 * not compile until it is given a string.
 */
internal fun KeywordConditionBo.toVs(): TextValue = when (this) {
    KeywordConditionBo.EQUALS -> R.string.edit_keyword_condition_equals
    KeywordConditionBo.STARTS -> R.string.edit_keyword_condition_starts
    KeywordConditionBo.CONTAINS -> R.string.edit_keyword_condition_contains
    KeywordConditionBo.WORD_MATCH -> R.string.edit_keyword_condition_word_match
}.toTextValueResource()

/**
 * Items follow enum declaration order, and only the item equal to selected gets the tinted tick
 * icon. For example, selected = STARTS gives four items with only the second one ticked.
 */
internal fun getKeywordConditionCustomMenuItems(
        selected: KeywordConditionBo
): List<Parcelable> = KeywordConditionBo.values()
        .map { TextWithIconItemVs(
                payload = it,
                text = it.toVs(),
                icon = if (it == selected) {
                    com.evrilin.design.R.drawable.ic_tick.toImageValue(com.evrilin.design.R.color.branded_blue_300)
                } else ImageValue.NoImage
        ) }

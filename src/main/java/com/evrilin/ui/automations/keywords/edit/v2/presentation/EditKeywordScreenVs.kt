/*
 * Holds what the edit-keyword screen shows: a condition row, the keyword list, an action button
 * with title, enabled and progress flags, and an optional error.
 */
package com.evrilin.ui.automations.keywords.edit.v2.presentation

import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.TextValue

data class EditKeywordScreenVs(
    val condition: ListItemVs,
    val keywords: List<String>,
    val action: Action,
    val error: TextValue? = null,
) {

    data class Action(
        val title: TextValue,
        val enabled: Boolean,
        val progress: Boolean
    )
}

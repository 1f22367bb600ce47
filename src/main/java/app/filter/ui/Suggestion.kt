/*
 * One suggested filter value, with an optional count and a selection flag.
 */
package app.filter.ui

import app.filter2.FilterConditionValueBo

data class Suggestion(
    val value: FilterConditionValueBo,
    val count: Int?,
    val isSelected: Boolean,
)

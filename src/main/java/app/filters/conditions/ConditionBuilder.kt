/*
 * Pairs a condition builder state with whether the builder is visible.
 */
package app.filters.conditions

import app.filter.condition.ConditionBuilderState

internal data class ConditionBuilder(
    val isVisible: Boolean,
    val state: ConditionBuilderState,
)

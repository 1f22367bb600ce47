/*
 * Complete view state for a value editor: caption, operators, Done availability, input.
 */
package app.filter.ui

import app.util.TrackedArrayList

data class ValueSelectionVs(
    val fieldCaption: String,
    val operators: TrackedArrayList<OperatorItem>,
    val selectedOperator: OperatorItem,
    val canDone: Boolean,
    val input: FilterState,
)

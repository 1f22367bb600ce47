/*
 * Holds a condition's id and text; toString labels it Condition rather than ConditionItem.
 */
package app.filters.conditions

import textvalue.Text

data class ConditionItem(
    val conditionId: String,
    val conditionText: Text,
) {
    override fun toString(): String = "Condition(id=$conditionId, text=$conditionText)"
}

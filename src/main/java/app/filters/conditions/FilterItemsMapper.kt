/*
 * Builds the filters view state from a list of conditions. Each condition becomes a ConditionItem
 * whose text joins the field title, the operator label and, when present, the value's display
 * text, separated by spaces. The pending flag sets the builder's visibility, and hasConditions is
 * true only for a non-empty list.
 */
package app.filters.conditions

import app.filter.condition.ConditionBuilderState
import app.filters.operators.operatorLabelRes
import app.ui.attachments.ComposeUtils
import textvalue.CharSequenceText
import textvalue.CombinedTextValue
import textvalue.Text
import app.util.TrackedArrayList
import app.filter2.ChatEvent
import app.filter2.FilterCondition

class FilterItemsMapper(
    private val items: List<FilterCondition>,
    private val hasPending: Boolean,
    private val state: ConditionBuilderState,
) {

    fun map(): FiltersVs {
        val list = ArrayList<ConditionItem>(items.size)
        for (condition in items) {
            val conditionId = condition.id
            val first = ComposeUtils.createTextSpan(condition.field.title)
            // The operator is passed as a label resource and resolved later, not as a ready
            // string.
            val second = ComposeUtils.createEmptySpan(operatorLabelRes(condition.operator))
            val value: ChatEvent? = condition.value
            // A missing value, or one whose toDisplayText gives null, leaves the third part null;
            // an Int32Value of 42 with no displayText gives "42".
            val third: Text? = if (value != null) {
                value.toDisplayText()?.let { CharSequenceText(it) }
            } else {
                null
            }
            val parts = arrayOf<Text?>(first, second, third)
            val text = CombinedTextValue(parts, " ")
            list.add(ConditionItem(conditionId, text))
        }
        return FiltersVs(
            conditions = TrackedArrayList(list),
            hasConditions = items.isNotEmpty(),
            builder = ConditionBuilder(
                isVisible = hasPending,
                state = state,
            ),
        )
    }
}

/*
 * Merges each condition emitted by the condition builder into the view model's selected list,
 * replacing the entry with the same id or appending it, then tracks an edit or create analytics
 * event. The list is shared state, so it is swapped with a compare-and-set retry loop. Every
 * emission, null included, ends by resetting hasChanges to false.
 */
package app.filters.conditions

import kotlinx.coroutines.flow.FlowCollector
import com.evrilin.analytics.toAccountIdParam
import com.mobile.analytics.generated.ConditionParam
import com.mobile.analytics.generated.Filters
import app.filter2.FilterCondition

class FilterConditionCollector(
    private val viewModel: FiltersViewModel,
) : FlowCollector<FilterCondition?> {

    override suspend fun emit(value: FilterCondition?) {
        if (value != null) {
            val id = value.id
            val state = viewModel.selectedConditions
            // Computed once before the loop, so the edit-or-create choice reflects the list as
            // first read, even if a retry sees different contents.
            val exists = state.value.any { it.id == id }
            while (true) {
                val old = state.value
                val index = old.indexOfFirst { it.id == id }
                val updated = if (index >= 0) {
                    // Copying keeps the old snapshot unchanged, which compareAndSet needs for its
                    // comparison.
                    ArrayList(old).also { it[index] = value }
                } else {
                    old + value
                }
                // If another writer changed the list since it was read, the swap fails and the
                // loop rebuilds from the fresh value; analytics fires only after the single
                // successful swap.
                if (state.compareAndSet(old, updated)) {
                    val analytics = viewModel.analytics
                    val param = toAccountIdParam(viewModel.params.pageId)
                    val param1: ConditionParam = ConditionParamFactory.toConditionParam(value)
                    val analyticsEvent =
                        if (exists) Filters.Condition.Edit.AppliedEvent(param, param1)
                        else Filters.Condition.Create.AppliedEvent(param, param1)
                    analytics.track(analyticsEvent)
                    break
                }
            }
        }
        // Runs for a null emission too, which only clears the flag.
        viewModel.hasChanges.value = false
    }
}

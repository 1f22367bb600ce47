/*
 * Suspending work chosen by kind: 0 reads the page's current filters once and seeds both the saved
 * and the selected condition lists with them, while any other kind feeds builder results into the
 * selection through FilterConditionCollector.
 */
package app.filters.conditions

import kotlinx.coroutines.flow.first

class FiltersLoadLambda(
    private val viewModel: FiltersViewModel,
    private val kind: Int,
) {

    suspend fun run(): Any = when (kind) {
        0 -> {
            // first() takes only the current emission, so later changes to the page's filters are
            // not picked up here.
            val conditions = viewModel.page.observeFilters().first().conditions
            viewModel.conditions.value = conditions
            viewModel.selectedConditions.value = conditions
            Unit
        }
        else -> viewModel.conditionBuilder.results
            .collect(FilterConditionCollector(viewModel))
    }
}

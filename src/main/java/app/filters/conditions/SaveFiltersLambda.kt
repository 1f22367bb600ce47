/*
 * Saves the selected conditions for the current page inside a database transaction, then
 * dispatches a default navigation command.
 */
package app.filters.conditions

import app.database.withTransaction
import app.filter3.PageUpdateCoroutine
import app.lambdas.ListProviderLambda
import app.channels.events.NavigationAction
import com.evrilin.domain.entity.Page

class SaveFiltersLambda(
    private val viewModel: FiltersViewModel,
) {

    suspend fun run(): Any {
        val page = viewModel.page
        val pageId: Page.Id = viewModel.params.pageId
        // The selection is read once here, so changes made while the transaction runs are not
        // saved.
        val value = viewModel.selectedConditions.value
        val conditionsLambda = ListProviderLambda(4, value)
        withTransaction(page.database, PageUpdateCoroutine(pageId, page, conditionsLambda, null))
        // Navigation happens only after withTransaction returns; if it throws, this line is never
        // reached.
        viewModel.commands.dispatch(NavigationAction.DEFAULT)
        return Unit
    }
}

/*
 * Turns a page id into a flow of that page's managers by wrapping a ManagersRequest, built from
 * the view model's repository, in a DelegatingFlow.
 */
package assignmanager

import app.fennoza.DelegatingFlow
import com.evrilin.domain.entity.Page
import managers.ManagersRequest

class PageIdFlowLambda(
    private val viewModel: AssignToManagerViewModel,
) : suspend (Page.Id) -> DelegatingFlow {
    override suspend fun invoke(pageId: Page.Id): DelegatingFlow {
        val repository = viewModel.managersRepository
        val request = ManagersRequest(repository, pageId, null)
        return DelegatingFlow(request)
    }
}

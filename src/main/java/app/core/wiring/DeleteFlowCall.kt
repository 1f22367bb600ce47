/*
 * Packages one flow-delete request as a suspend function object that a retry helper can invoke;
 * each call posts the page's string id with a body carrying flowId.
 */
package app.core.wiring

import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.list2.automation.data.DeleteFlowRequestDto
import retrofit2.Response

class DeleteFlowCall(
    private val repository: DependencyHolder,
    private val pageId: Page.Id,
    private val flowId: String,
) : suspend () -> Response<Unit> {

    override suspend fun invoke(): Response<Unit> {
        return repository.scope.deleteFlow(
            pageId = pageId.asStringId(),
            body = DeleteFlowRequestDto(flowId),
        )
    }
}

/*
 * Packages one flow-duplicate request as a suspend function object that a retry helper can invoke;
 * each call posts the page's string id with a body pairing flowId and newName.
 */
package app.core.wiring

import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.list2.automation.data.DuplicateFlowRequestDto
import retrofit2.Response

class DuplicateFlowCall(
    private val repository: DependencyHolder,
    private val pageId: Page.Id,
    private val flowId: String,
    private val newName: String,
) : suspend () -> Response<Unit> {

    override suspend fun invoke(): Response<Unit> {
        return repository.scope.duplicateFlow(
            pageId = pageId.asStringId(),
            body = DuplicateFlowRequestDto(
                flowId,
                newName,
            ),
        )
    }

}

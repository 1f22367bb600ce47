/*
 * Loads one flow for a page and reports progress to a FlowCollector: NoContent first, then either
 * the mapped flow entity in AcceptInviteEvent or the call's exception in Error.
 */
package app.automation.flow

import dispatch.MappingFunction
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.util6.AppHelpers
import com.evrilin.data.api.dto.flow.FlowDto
import com.evrilin.domain.entity.automation.toFlowEntity
import kotlinx.coroutines.flow.FlowCollector

class FetchFlowLambda(
    private val service: FlowRepositoryDispatcher,
    private val request: FetchFlowParams
) {
    suspend operator fun invoke(emitter: FlowCollector<Any>) {
        emitter.emit(NoContent)
        val result = AppHelpers.executeCallWithMapper(
            service.repository.getFlowData(
                request.pageId.asStringId(),
                request.flowId
            ),
            MappingFunction(25)
        )
        if (result.isSuccess) {
            // The success value is cast to FlowDto, so the mapper must yield that type.
            emitter.emit(AcceptInviteEvent((result.value as FlowDto).toFlowEntity()))
        }
        result.exceptionOrNull()?.let { emitter.emit(Error(it)) }
    }
}

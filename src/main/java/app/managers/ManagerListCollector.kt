/*
 * Loads a page's managers for a list screen. It emits NoContent first and fetches on the
 * repository's dispatcher. A successful result is cached by id on the action and emitted in an
 * AcceptInviteEvent, and a failure is emitted as Error.
 */
package app.managers

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import com.evrilin.data.api.dto.ManagerDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ManagerListCollector(private val action: ListFragmentAction) {

    suspend fun collect(collector: FlowCollector<Any>) {
        collector.emit(NoContent)
        val repository = action.storeDependencies
        val pageId = action.identifier.asStringId()
        val result = withContext(repository.dispatcher) { repository.getManagers(pageId) }
        if (result.isSuccess) {
            val managers = result.value as List<ManagerDto>
            action.managersById = managers.associateBy { it.id }
            collector.emit(AcceptInviteEvent(managers))
        }
        result.exceptionOrNull()?.let { collector.emit(Error(it)) }
    }
}

/*
 * Runs one update as a flow body. It emits NoContent first, then asks the page updater to set
 * pageRequest's lcBehavior for its page, then emits AcceptInviteEvent with that behavior on
 * success or Error with the failure.
 */
package app.pages.flow

import kotlinx.coroutines.flow.FlowCollector
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent

class PageRequestCollector(
    val repository: LiveChatSettingsRepository,
    val pageRequest: BehaviorChangeEvent
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Any>) {
        p1.emit(NoContent)
        val result = repository.pageUpdater.updateLcBehavior(pageRequest.pageId, pageRequest.lcBehavior)
        if (result.isSuccess) {
            result.value
            p1.emit(AcceptInviteEvent(pageRequest.lcBehavior))
        }
        // The exception is checked separately from isSuccess, so a failed result with no exception
        // emits nothing more.
        val error = result.exceptionOrNull()
        if (error != null) {
            p1.emit(Error(error))
        }
    }

}

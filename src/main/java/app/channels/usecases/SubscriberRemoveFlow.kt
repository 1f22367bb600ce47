/*
 * Runs a subscriber removal through the use case's repository api and streams the outcome:
 * NoContent, then AcceptInviteEvent with the returned value on success, or Error with the
 * exception.
 */
package app.channels.usecases

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import com.evrilin.data.api.dto.SubscriberIdDto
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.coroutines.flow.FlowCollector

class SubscriberRemoveFlow(
    private val service: SubscriberRemoveUseCase,
    private val pageId: Page.Id,
    private val subscriberId: User.Id
) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(NoContent)

        val repository = service.repository
        val result = repository.api.remove(pageId.asStringId(), SubscriberIdDto(subscriberId.asStringId()))
        if (result.isSuccess) {
            collector.emit(AcceptInviteEvent(result.value))
        }
        // This check is separate from isSuccess, so an Error is emitted whenever the result holds
        // an exception.
        result.exceptionOrNull()?.let { exception ->
            collector.emit(Error(exception))
        }
    }
}

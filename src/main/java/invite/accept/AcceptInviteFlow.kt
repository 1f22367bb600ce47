/*
 * Accepts an invite by id and reports to a collector, emitting Loading first and then an
 * AcceptInviteEvent or an Error. On success the joined page is broadcast before the event is
 * emitted.
 */
package invite.accept

import app.error.unwrapError
import app.invite.Dependencies
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.Loading
import app.network.executeCall
import com.evrilin.ui.invite.accept.data.InviteJoinRequestDto
import kotlinx.coroutines.flow.FlowCollector

internal class AcceptInviteFlow(
    private val dependencies: Dependencies,
    private val inviteId: String,
) {

    suspend fun collect(collector: FlowCollector<Any>) {
        collector.emit(Loading)

        val result = executeCall(dependencies.api.joinInvite(InviteJoinRequestDto(inviteId)))
        if (result.isSuccess) {
            val response = result.getOrThrow()
            // Listeners are told about the new page before the collector receives the event.
            dependencies.appBroadcaster.hasJoinedNewPage(response.page)

            collector.emit(
                AcceptInviteEvent(
                    AcceptInviteBo(
                        page = response.page,
                        currentRole = response.currentRole,
                        alreadyConnected = response.alreadyConnected,
                    )
                )
            )
        }
        // This check runs after the success branch, and only a failed result carries an exception,
        // so only a failure emits an Error.
        result.exceptionOrNull()?.let {
            collector.emit(Error(it.unwrapError()))
        }
    }
}

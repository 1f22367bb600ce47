/*
 * Switches a list of triggers on concurrently and reports one outcome to the collector:
 * AcceptInviteEvent with all triggers if none failed, or an Error wrapping the first failure
 * together with the triggers that did succeed.
 */
package app.automation.flow

import app.keyword2.EmptyError
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.ui.util2.UiUtils
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException
import com.evrilin.ui.automations.host.base.domain.exceptions.TriggersSwitchIncompleteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

class TriggersSwitchLambda(
    private val triggers: List<FlowTrigger>,
    private val emitter: FlowCollector<Any>,
    private val service: Automation2Service,
    private val pageId: Page.Id,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val deferred = triggers.map {
            // Each async child is started in the caller's scope, so an exception thrown inside
            // one, rather than a failed Result, surfaces from awaitAll instead of being reported
            // here.
            coroutineScope.async {
                TriggerSwitchLambda(it, service, pageId).invoke()
            }
        }
        val results = deferred.awaitAll()
        val result = results
            .mapNotNull { (if (it.isFailure) null else it.value) as FlowTrigger? }
        if (results.any { it.isFailure }) {
            results.first { it.isFailure }.also {
                check(!it.isSuccess) { "Result is success" }
                val error = requireNotNull(it.exceptionOrNull()).let {
                    val ch = UiUtils.unwrapChannelError(it)
                    // A missing Pro status is reported with an empty error
                    if (ch is ProStatusRequiredException) EmptyError else ch
                }
                emitter.emit(
                    Error(
                        TriggersSwitchIncompleteException(
                            error,
                            result
                        )
                    )
                )
                // Returning here stops the success event from also being emitted.
                return
            }
        }
        emitter.emit(
            AcceptInviteEvent(
                result
            )
        )
    }
}

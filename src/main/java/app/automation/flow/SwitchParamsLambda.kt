/*
 * Emits NoContent, then switches all triggers in params on together; coroutineScope makes invoke
 * suspend until every switch has finished and ties those parallel calls to this call.
 */
package app.automation.flow

import app.messaging.NoContent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SwitchParamsLambda(
    private val params: Params,
    private val service: Automation2Service
) {
    suspend operator fun invoke(emitter: FlowCollector<Any>) {
        val pageId = params.pageId
        val triggers = params.triggers
        emitter.emit(NoContent)
        coroutineScope {
            TriggersSwitchLambda(triggers, emitter, service, pageId).invoke(
                coroutineScope = this
            )
        }
    }
}

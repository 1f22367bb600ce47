/*
 * Polls a flow at a fixed rate and passes on only its newest value. The callback given to
 * DispatchFlow stores the value it receives in holder, and the one given to ConnectStateWithError
 * sets doneFlag. launchIn starts that pipeline in latest before the loop reads either. Values
 * written between ticks overwrite each other, so only the last of them is sent.
 */
package app.flow10

import app.chat.compose.DispatchFlow
import app.coroutine.channel.ActionRequest
import kotlinx.coroutines.delay
import app.fennoza.DelegatingFlow
import app.flow8.ConnectStateWithError
import app.flow8.CoroutineScopes
import app.coroutine.channel.FlowCollector
import kotlin.jvm.internal.Ref

class PollingLoop(private val owner: DelegatingFlow) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(latest: FlowCollector<*>) {
        val doneFlag = Ref.BooleanRef()
        // Sentinel marking that no value is waiting to be sent
        val expectedValue = Any()

        val holder = kotlin.jvm.internal.Ref.ObjectRef<Any>()
        holder.element = expectedValue

        val dispatch = DispatchFlow(owner, { value -> holder.element = value }, 17)
        val catcher = ConnectStateWithError(dispatch, { _, _ -> doneFlag.element = true })
        CoroutineScopes.launchIn(catcher, latest)

        // Forwards the most recent value every 250 ms until the source completes
        if (!doneFlag.element) {
            delay(250L)

            while (true) {
                val current = holder.element
                if (current != expectedValue) {
                    (latest as ActionRequest).channel.send(current)
                    // Resetting to the sentinel keeps the same value from being sent twice.
                    holder.element = expectedValue
                }

                if (doneFlag.element) break

                delay(250L)
            }
        }

        // Sends a value stored after the last tick, or the only one when the source finished
        // before the first poll.
        val current = holder.element
        if (current != expectedValue) {
            (latest as ActionRequest).channel.send(current)
        }
    }
}

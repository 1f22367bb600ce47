/*
 * Streams into the collector the combination of two source flows and a filter flow, merged by a
 * lambda that carries the channel to switch to. The call suspends until the combined flow
 * completes.
 */
package app.livechat.conversation

import com.evrilin.domain.entity.ChannelId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import app.ui.misc.DispatchSuspendLambda
import app.flow.ops.TransformingFlow

class ConfirmChannelReplaceAction(
    private val firstSource: he0.h1_2<*>,
    private val secondSource: he0.h1_2<*>,
    private val filter: TransformingFlow
) {

    suspend operator fun invoke(
        result: FlowCollector<Unit>,
        channelToSwitch: ChannelId
    ) {
        // combine waits until all three flows have emitted once, then emits again whenever any of
        // them emits.
        val combined = combine(firstSource, secondSource, filter, DispatchSuspendLambda(5, channelToSwitch, null))
        result.emitAll(combined)
    }
}

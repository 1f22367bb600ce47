/*
 * Feeds page data and refresh outcomes into a flow collector. loadPages hands the data source's
 * dispatcher and a PageTaskLambda to a helper, then collects the returned flow through two stacked
 * FlowOperator wrappers into the collector. refreshPages reports only empty or failed refreshes.
 * animateScale moves an animation to 1.0 when expanded or 0.8 when not.
 */
package app.flow9

import factory.PageTaskLambda
import app.flow.ops.FlowOperator
import app.message.flow.AppInitializer
import app.messaging.AcceptInviteEvent
import app.messaging.ErrorEvent
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

internal class RefreshPagesAction(
    private val byGroups: Boolean,
    private val repositoryHolder: ChannelIdCompanion,
    private val flow: kotlinx.coroutines.flow.FlowCollector
) {
    suspend fun loadPages() {
        val dataSource = repositoryHolder.repository.dataSource
        val pages = ee0.f0_2.v(
            dataSource.dispatcher,
            PageTaskLambda(byGroups, dataSource, null, 0)
        ) as Flow<Any?>
        pages.collect(he0.b1_2(FlowOperator(FlowOperator(flow, 28), 29), Ref.IntRef()))
    }

    suspend fun refreshPages() {
        val result = repositoryHolder.repository.refreshPages()
        val exception = result.exceptionOrNull()
        if (exception == null) {
            // A success value of 0 emits an event with an empty list; any other count emits
            // nothing at all.
            if ((result.value as Number).toInt() == 0) {
                flow.emit(AcceptInviteEvent(emptyList()))
            }
        } else {
            // The failure is logged with the byGroups flag before the ErrorEvent reaches the
            // collector.
            AppInitializer.logger.error(
                exception, "Refresh pages error occurred",
                "byGroups" to byGroups
            )
            flow.emit(ErrorEvent(exception))
        }
    }
}

internal suspend fun animateScale(animatable: z.d_2, expanded: Boolean, spec: z.q1_2) {
    val target = if (expanded) 1.0f else 0.8f
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        z.d_2.c(animatable, target, spec, null, continuation, 12)
    }
}

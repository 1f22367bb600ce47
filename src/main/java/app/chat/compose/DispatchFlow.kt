/*
 * One Flow class whose collect chooses, by an integer mode, how to pair an upstream with a
 * downstream collector, so many flow operators share a single class. A constructor stores the
 * upstream, or an array of upstreams in mode 22, together with a mode-specific argument. Collect
 * then casts both to the types that mode expects and usually wraps the downstream collector before
 * collecting the upstream into it. Several modes take another DispatchFlow as their source, so
 * instances can be chained. Modes 15, 16 and 22 carry their own logic: retrying, stopping early
 * and combining several flows.
 */
package app.chat.compose

import app.analytics.integrations.BrazeIntegration
import app.automation.flow2.QuickCampaignFlowParams
import app.automations.list.AutomationFlowCollector
import app.callbacks.FlowCallback
import app.chart.ChartParams
import app.compose.SignInAttempt
import app.compose.TransformingFlowCollector
import app.connection.ScarletLifecycleRelay
import com.evrilin.flags.v2.FeatureToggles
import app.fennoza.DelegatingFlow
import app.filter.PageViewModel
import app.filter.SwitchingCollector
import app.filter3.PageFilterSource
import app.flow.ChannelStateCollector
import app.flow.SelectFlowViewModel
import app.flow.ops.FlowOperator
import app.flow.ops.TagParams
import app.flow.ops.UpdateCheckFlow
import app.flow.ops.ValueHandler
import app.flow10.ObjectArrayFactory
import app.keyword2.PageRef
import app.livechat.settings.ConfigModel
import app.messaging.OperatorFlow
import app.retry.RetryPredicate
import app.sources.Flow2
import app.suggestions.SuggestionCollector
import app.ui.screens.HomeViewModel
import app.ui.screens.MappedFlow2
import app.ui.screens.PageFilterCollector
import automation.cards.TemplatesListViewModel
import fensalia.accounts.BindInstagramRequest
import app.flow8.a2_2
import app.flow8.m1_2
import app.flow8.z1_2
import app.tasks2.b_2
import app.tasks2.j_2
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.functions.Function7

/**
 * Flow whose collecting behaviour is selected by [mode].
 */
class DispatchFlow : Flow<Any?> {
    /**
     * Selects the branch in collect; values 0 to 27 have their own branch, and any other value
     * takes the else branch.
     */
    val mode: Int
    /**
     * The upstream is a single flow from the three-argument constructor, or an Array<Flow<*>> in
     * mode 22.
     */
    val source: Any
    /**
     * Mode-specific parameter, such as a view model, a predicate or the seven-argument function;
     * it must match the type that the mode's branch casts it to.
     */
    val argument: Any?

    constructor(flows: Array<Flow<*>>, function: Function7<*, *, *, *, *, *, *, *>) {
        // The array constructor always uses mode 22, the only branch that reads source as an array
        // and argument as a Function7.
        mode = 22
        source = flows
        argument = function
    }

    /**
     * Nothing is checked at construction: if source or argument does not match the type the mode's
     * branch casts it to, a ClassCastException is thrown only when collect runs.
     */
    constructor(flow: Flow<*>, argument: Any?, mode: Int) {
        this.mode = mode
        source = flow
        this.argument = argument
    }

    override suspend fun collect(flowCollector: FlowCollector<Any?>) {
        when (this.mode) {
            0 -> (source as Flow<Any?>).collect(PageCollector(flowCollector, argument as ConversationListViewModel, 0))
            1 -> (source as DispatchFlow).collect(PageCollector(flowCollector, argument as ConversationListViewModel, 1))
            2 -> (source as Flow<Any?>).collect(TransformingFlowCollector(0, flowCollector, argument as SignInAttempt))
            3 -> (source as DelegatingFlow).collect(ChannelStateCollector(flowCollector, argument as SelectFlowViewModel, 1))
            4 -> (source as DispatchFlow).collect(ChannelStateCollector(flowCollector, argument as SelectFlowViewModel, 2))
            5 -> (source as Flow<Any?>).collect(PageFilterCollector(flowCollector, argument as HomeViewModel, 2))
            6 -> (source as z1_2).collect(PageFilterCollector(flowCollector, argument as HomeViewModel, 3))
            7 -> (source as Flow<Any?>).collect(TransformingFlowCollector(1, flowCollector, argument as BindInstagramRequest))
            8 -> (source as DelegatingFlow).collect(TransformingFlowCollector(2, flowCollector, argument as FlowCallback))
            9 -> (source as j_2).collect(TransformingFlowCollector(4, flowCollector, argument as ChartParams))
            10 -> (source as m1_2).collect(TransformingFlowCollector(5, flowCollector, argument as ConfigModel))
            11 -> (source as Flow<Any?>).collect(UpdateCheckFlow(flowCollector, argument as ConfigModel, 0))
            12 -> (source as DispatchFlow).collect(UpdateCheckFlow(flowCollector, argument as ConfigModel, 1))
            13 -> (source as Flow<Any?>).collect(TransformingFlowCollector(6, flowCollector, argument as ValueHandler))
            14 -> (source as MappedFlow2).collect(FlowOperator(flowCollector, argument as ScarletLifecycleRelay))
            15 -> {
                // Re-collects the upstream after each failure for as long as the predicate allows it
                val upstream = source as Flow2
                // Counts the failures already retried, so the predicate sees 0 for the first
                // failure.
                var attempts = 0L
                var t: Throwable?
                while (a2_2.g(upstream, flowCollector).also { t = it } != null) {
                    // Example: a predicate that allows attempts below 2 lets the upstream run
                    // three times. The third failure reaches it with attempts 2 and is rethrown.
                    if (!(argument as RetryPredicate).invoke(flowCollector, t, attempts)) throw t!!
                    attempts++
                }
            }
            16 -> {
                // The collector stops the upstream early by throwing an AbortFlowException it owns
                val upstream = source as OperatorFlow
                val aborting = TransformingFlowCollector(argument as FlowCallback, flowCollector)
                try {
                    upstream.collect(aborting)
                } catch (ex: AbortFlowException) {
                    // An abort owned by a different collector belongs to an outer operator and
                    // must keep propagating.
                    if (ex.owner != aborting) throw ex
                    // An abort owned by this collector ends collection normally, but ensureActive
                    // still throws if the coroutine was cancelled in the meantime.
                    coroutineContext.ensureActive()
                }
            }
            17 -> (source as Flow<Any?>).collect(TransformingFlowCollector(9, flowCollector, argument))
            18 -> (source as Flow<Any?>).collect(TransformingFlowCollector(10, flowCollector, argument as PageRef))
            19 -> (source as DelegatingFlow).collect(AutomationFlowCollector(flowCollector, argument as TagParams, 0))
            20 -> (source as MappedFlow2).collect(SuggestionCollector(flowCollector, argument as String, 0))
            21 -> (source as Flow<Any?>).collect(TransformingFlowCollector(11, flowCollector, argument as QuickCampaignFlowParams))
            22 -> b_2.a(flowCollector, ObjectArrayFactory(0),
                DispatchLambda(null, argument as Function7<*, *, *, *, *, *, *, *>), source as Array<Flow<*>>)
            23 -> (source as Flow<Any?>).collect(TransformingFlowCollector(13, flowCollector, argument as FeatureToggles))
            24 -> (source as DispatchFlow).collect(SwitchingCollector(flowCollector, argument as PageViewModel, 0))
            25 -> (source as m1_2).collect(SwitchingCollector(flowCollector, argument as PageViewModel, 1))
            26 -> (source as DispatchFlow).collect(TransformingFlowCollector(15, flowCollector, argument as TemplatesListViewModel))
            27 -> (source as Flow2).collect(TransformingFlowCollector(16, flowCollector, argument as PageFilterSource))
            else -> (source as Flow<Any?>).collect(TransformingFlowCollector(20, flowCollector, argument as BrazeIntegration))
        }
    }

}

/*
 * Dispatches each emitted value on an integer mode fixed at construction, then emits a converted
 * value, the value unchanged, or nothing to the wrapped downstream collector. Most branches cast
 * the value to the type their mode expects, so a mode must only be attached to a flow of that type
 * or the cast throws. Mode 11 flattens a nested flow by forwarding all its values. The secondary
 * constructor always selects mode 5.
 */
package app.flow.ops

import app.common.PairAction
import app.websocket.Cancelled
import app.websocket.Idle
import app.connection.ScarletLifecycleRelay
import app.emptystate.ChannelMapper
import app.errors.ErrorReporter2
import app.failures.FailureAction
import files.sort.SortOption
import app.loading.LoadStateReducer
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import app.pageevents.ScreenEvent
import app.pageevents.ThreadEvent
import app.results.ContentResults
import app.sequences2.OwnedEntry
import app.sequences2.SequencesViewStateMapper
import app.strings.StringWrapper
import app.ui.misc.FlowUpdater
import app.ui.misc.ListReplacer
import app.ui.misc.OwnerUpdater
import app.ui.result.AutomationListResult
import app.ui.result.DefaultItemHolder
import app.ui.sizing.SizeMode
import app.util.TrackedArrayList
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Collector that transforms or filters each value before passing it downstream;
 * [mode] selects the transformation.
 */
class FlowOperator(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    // Maps the connection flag to a lifecycle state.
    constructor(collector: FlowCollector<Any?>, relay: ScarletLifecycleRelay) : this(collector, 5)

    /**
     * Each branch suspends until downstream accepts the value; filtering branches simply return,
     * so upstream moves on to its next value.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> downstream.emit(AcceptInviteEvent(Unit))
            // A type check rather than a cast, so other values are dropped instead of throwing.
            1 -> if (value is CollectPipeline) downstream.emit(value)
            2 -> downstream.emit((value as CollectPipeline).state.items)
            // A null from valueOrNull drops the value.
            3 -> ContentResults.valueOrNull(value as ContentBase)?.let { downstream.emit(it) }
            4 -> if ((value as ContentBase) !is NoContent) downstream.emit(value)
            // A null or non-Boolean value throws on the cast.
            5 -> downstream.emit(
                when (value as Boolean) {
                    true -> Idle
                    else -> Cancelled
                },
            )
            6 -> downstream.emit(PageHelper.isAbilityEnabled((value as Page).abilities.scheduledMessages))
            // The original value passes, not its Int form, and the test truncates first: 3 passes
            // as 3, while 0.7 becomes 0 and is dropped.
            7 -> if ((value as Number).toInt() != 0) downstream.emit(value)
            8 -> downstream.emit(
                when {
                    // Equality against the two ActiveLoad constants is checked before the type
                    // checks; active gives code 0, inactive code 1.
                    value == ActiveLoad.active -> LoadStateReducer(0)
                    value == ActiveLoad.inactive -> LoadStateReducer(1)
                    value is SearchDataState -> PairAction(22, value.userChunk, value.messageChunk)
                    value is LoadError -> FailureAction(value.error, 3)
                    else -> {
                        // The return leaves emit early, so unmatched values are reported and
                        // nothing reaches downstream.
                        ErrorReporter2.report()
                        return
                    }
                },
            )
            9 -> {
                (value as Number).toInt()
                downstream.emit(LoadStateReducer(2))
            }
            10 -> downstream.emit((value as Page).abilities.activeSubscribers)
            // emitAll collects the inner flow to completion, so the next outer value waits until
            // that flow ends.
            11 -> forward(value as Flow<*>)
            // Drops nulls and passes everything else unchanged.
            12 -> value?.let { downstream.emit(it) }
            13 -> downstream.emit((value as Pair<*, *>).first)
            14 -> downstream.emit((value as Pair<*, *>).first)
            15 -> if (value is ScreenEvent) downstream.emit(value)
            // Inverts the flag, so true is emitted as false.
            16 -> downstream.emit(!(value as Boolean))
            17 -> downstream.emit(PageHelper.isAbilityEnabled((value as Page).abilities.scheduledMessages))
            18 -> {
                val content = value as ContentBase
                downstream.emit(
                    when (content) {
                        // NoContent is matched by equality before the type checks on the other
                        // content kinds.
                        NoContent -> DefaultItemHolder
                        is Error -> AutomationListResult.Error(
                            ChannelMapper.map(content.throwable, SizeMode.HUG),
                        )
                        is AcceptInviteEvent -> {
                            // The cast throws for non-list content.
                            AutomationListResult.Data(TrackedArrayList(content.value as List<*>))
                        }
                        else -> {
                            // Any content other than NoContent, Error or AcceptInviteEvent is
                            // reported and dropped.
                            ErrorReporter2.report()
                            return
                        }
                    },
                )
            }
            // Emits true only for NoContent and false for every other content.
            19 -> downstream.emit((value as ContentBase) is NoContent)
            20 -> downstream.emit(FlowUpdater(3, (value as Boolean)))
            21 -> downstream.emit(StringWrapper((value as String), 8))
            22 -> downstream.emit(ListReplacer(1, (value as List<*>)))
            23 -> downstream.emit(FlowUpdater(2, (value as Boolean)))
            24 -> downstream.emit(OwnerUpdater((value as SortOption), 1))
            25 -> downstream.emit(SequencesViewStateMapper.map(value as OwnedEntry))
            26 -> if (value is ThreadEvent) downstream.emit(value)
            27 -> downstream.emit(value as ThreadEvent)
            // The index is discarded and only the wrapped value is re-wrapped.
            28 -> downstream.emit(AcceptInviteEvent((value as IndexedValue<*>).value))
            else -> {
                // Every unlisted mode, including negative ones, lands here and expects an
                // IndexedValue that wraps a list.
                val indexed = value as IndexedValue<*>
                val index = indexed.index
                val list = indexed.value as List<*>
                // An empty list is dropped only at index 0: (0, []) is dropped, while (2, []) and
                // (0, [a]) pass through unchanged.
                if (list.isEmpty()) {
                    if (index > 0) downstream.emit(indexed)
                } else {
                    downstream.emit(indexed)
                }
            }
        }
    }

    /**
     * Public, so callers can also forward a flow directly whatever the mode.
     */
    suspend fun forward(flow: Flow<*>) {
        downstream.emitAll(flow)
    }
}

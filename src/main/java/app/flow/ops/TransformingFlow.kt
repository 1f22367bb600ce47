/*
 * Provides one Flow class whose collect picks an operator by kind: filtering or labelling through
 * ChannelFilterCollector, a running fold, or combining two flows. The four-argument constructor
 * passes other and extra on as that collector's pageNameState and selectedFolder fields, so they
 * must match what the collector's kind expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow.ops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * A flow whose behaviour is selected by [kind]; the meaning of [source], [other] and [extra] depends on it.
 */
class TransformingFlow<T> : Flow<T> {
    val source: Any?
    val other: Any?
    val extra: Any?
    val kind: Int

    constructor(uiState: Any?, transform: Flow<*>, evaluator: suspend (Any?, Any?) -> Any?) {
        kind = 1
        source = uiState
        other = transform
        extra = evaluator
    }

    constructor(flow: Flow<*>, other: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        source = flow
        this.other = other
        this.extra = extra
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> {
                val upstream = source as Flow<Any?>
                // Here extra must be the channel id that kind 0 of the collector filters by.
                upstream.collect(ChannelFilterCollector(collector, other, extra, 0))
            }
            1 -> {
                // Emits the initial value, then every accumulated value.
                val transform = extra as suspend (Any?, Any?) -> Any?
                var state = source
                // Each collect call restarts from source, since state is local to the call.
                collector.emit(state as T)
                val secondFlow = other as Flow<Any?>
                secondFlow.collect { value ->
                    state = transform(state, value)
                    collector.emit(state as T)
                }
            }
            2 -> {
                val flows = arrayOf(source as Flow<Any?>, other as Flow<Any?>)
                // As with combine, output starts once both flows have emitted; after that, each
                // new value from either flow reruns transform on the latest pair.
                val transform = extra as suspend (Any?, Any?) -> Any?
                collector.combineInternal(flows, { null }) { values ->
                    emit(transform(values[0], values[1]) as T)
                }
            }
            else -> {
                val upstream = source as Flow<Any?>
                // Here other must be the page name state and extra the optional folder used to
                // build the triple.
                upstream.collect(ChannelFilterCollector(collector, other, extra, 1))
            }
        }
    }
}

/*
 * Gives Java callers static access to kotlinx.coroutines flow operators. Every factory wraps a new
 * library state flow as MutableStateFlow2, and stateIn wraps its result as StateFlowType. The
 * three launchIn names are the same call.
 */
package app.flow8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines' FlowKt (and the MutableStateFlow factory) under the names the code calls, for callers
 * in Java: collectIn / launchCollect are launchIn; mutableStateFlow / stateOf / createStateFlow /
 * mutableStateFlowOf / stateFlowOf are MutableStateFlow(value) (held as MutableStateFlow2, see MutableStateFlow2.kt).
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
object FlowKt {
    /**
     * Starts collecting the flow in a new coroutine of the scope and discards the values, so any
     * work must come from onEach upstream. Cancelling the returned Job stops collection.
     */
    @JvmStatic fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
    @JvmStatic fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
    @JvmStatic fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /**
     * Each call creates a separate flow. An assignment that equals the current value emits
     * nothing. Inside this object, this member shadows the imported library factory of the same
     * name.
     */
    @JvmStatic fun <T> MutableStateFlow(value: T): MutableStateFlow2<T> = stateFlowHolder(value)
    @JvmStatic fun <T> mutableStateFlow(value: T): MutableStateFlow2<T> = stateFlowHolder(value)
    @JvmStatic fun <T> stateOf(value: T): MutableStateFlow2<T> = stateFlowHolder(value)
    @JvmStatic fun <T> createStateFlow(value: T): MutableStateFlow2<T> = stateFlowHolder(value)
    @JvmStatic fun <T> mutableStateFlowOf(value: T): MutableStateFlow2<T> = stateFlowHolder(value)
    @JvmStatic fun <T> stateFlowOf(value: T): MutableStateFlow2<T> = stateFlowHolder(value)

    /**
     * Emits initialValue until the upstream first emits. started decides when sharing begins and
     * ends.
     */
    @JvmStatic fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlowType<T> =
        StateFlowType(flow.stateIn(scope, started, initialValue))

    /**
     * When a new value arrives, the inner flow from the previous value is cancelled.
     */
    @JvmStatic fun <T, R> flatMapLatest(flow: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> = flow.flatMapLatest(transform)

    @JvmStatic fun <T, R> transformLatest(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> =
        flow.transformLatest(transform)

    @JvmStatic fun <T> flowOn(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
    /**
     * Only consecutive repeats are dropped: 1, 1, 2, 1 emits 1, 2, 1.
     */
    @JvmStatic fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
    @JvmStatic fun <T> onEach(flow: Flow<T>, action: suspend (T) -> Unit): Flow<T> = flow.onEach(action)
    @JvmStatic fun <T> asSharedFlow(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()
    /**
     * The library name is fully qualified because an unqualified merge here would resolve to this
     * member and call itself.
     */
    @JvmStatic fun <T> merge(vararg flows: Flow<T>): Flow<T> = kotlinx.coroutines.flow.merge(*flows)

    /**
     * The first result appears once every flow has emitted. After that, each emission pairs with
     * the others' latest values: A 1, B x gives (1, x), then A 2 gives (2, x).
     */
    @JvmStatic fun <T1, T2, R> combine(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
        kotlinx.coroutines.flow.combine(flow, flow2, transform)

    @JvmStatic fun <T1, T2, T3, R> combine(
        flow: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, transform: suspend (T1, T2, T3) -> R,
    ): Flow<R> = kotlinx.coroutines.flow.combine(flow, flow2, flow3, transform)

    @JvmStatic fun <T1, T2, T3, T4, R> combine(
        flow: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, transform: suspend (T1, T2, T3, T4) -> R,
    ): Flow<R> = kotlinx.coroutines.flow.combine(flow, flow2, flow3, flow4, transform)
}

/*
 * Extension helpers for kotlinx.coroutines flows: operators that pair, pace or sample elements,
 * conflated shared flows that act as a readable single-value holder, an indexed StateFlow wrapper
 * that can re-emit equal values, and combine overloads for six to nine sources. The operators each
 * build a new cold flow that collects its source only when it is collected itself. The shared-flow
 * helpers read and write the one-slot replay cache, so their reads see only the last emitted
 * value. The combine overloads forward to the vararg combine and cast each array slot back to its
 * type by position.
 */
@file:OptIn(kotlin.experimental.ExperimentalTypeInference::class)

package com.evrilin.kotlin.ex

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Combines each element of this flow with the latest element of [other].
 *
 * Elements of this flow that arrive before [other] has emitted anything are dropped,
 * and elements of [other] alone produce no result.
 *
 * Assume flows like that:
 *   $this      : -----------1----------2-------3---4---5----------
 *   $other     : ---6---------------------------------------7----
 *   transform  : {it($this), it($other)}
 *   result     : -----------{1, 6}-----{2, 6}--{3, 6}{4, 6}{5, 6}-
 *
 * Applying [combine] to the same flows would also emit {5, 7} when 7 arrives.
 */
fun <A, B, R> Flow<A>.withLatestFrom(
    other: Flow<B>,
    transform: suspend (a: A, b: B) -> R
): Flow<R> = flow {
    // coroutineScope ties the launched collector of other to this flow's collection, so that
    // collector ends when the scope ends or is cancelled.
    coroutineScope {
        // Holds the newest element of other, where null means none yet, so a B that is itself null
        // is treated as absent.
        val latestB: AtomicReference<B?> = AtomicReference()
        // Set only after this flow finishes, so the handler below can tell that cancelling
        // otherJob is the normal shutdown.
        var thisDone = false
        val otherJob = launch {
            try {
                other.collect { latestB.set(it) }
            } catch (e: CancellationException) {
                // If collecting other is cancelled while this flow is still running, the whole
                // scope is cancelled with the same exception.
                if (!thisDone) this@coroutineScope.cancel(e)
            }
        }
        collect { a: A ->
            val b = latestB.get() ?: return@collect
            emit(transform(a, b))
        }
        thisDone = true
        // other may never complete, so it is cancelled here to let coroutineScope return.
        otherJob.cancel()
    }
}

/**
 * Spread elements in a small time intervals
 */
fun <T> Flow<T>.spread(intervalMillis: Long): Flow<T> = flow {
    // Starting at 0 makes the first gap huge, so the first value is emitted without delay.
    var lastEmissionTs = 0L
    this@spread.collect { value ->
        val sinceLast = System.currentTimeMillis() - lastEmissionTs
        // Example with intervalMillis 100: a value that arrives 30 ms after the last emission
        // waits 70 ms, while one that arrives 150 ms later goes out at once.
        if (sinceLast >= intervalMillis) {
            lastEmissionTs = System.currentTimeMillis()
            emit(value)
            // Stamped again after emit returns, because emit suspends while downstream handles the
            // value, so the next gap is measured from that point.
            lastEmissionTs = System.currentTimeMillis()
        } else {
            delay((intervalMillis - sinceLast))
            lastEmissionTs = System.currentTimeMillis()
            emit(value)
            lastEmissionTs = System.currentTimeMillis()
        }
    }
}

@Suppress("FunctionName")
fun <T> ConflatedSharedFlow(initial: T): MutableSharedFlow<T> {
    // With one replay slot and DROP_OLDEST, tryEmit never fails and the cache keeps only the
    // newest value, much like a StateFlow that does not skip equal values.
    return MutableSharedFlow<T>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    ).also { it.tryEmit(initial) }
}

/**
 * The same conflated flow with an empty cache, so valueOrNull returns null and value throws until
 * the first emission.
 */
@Suppress("FunctionName")
fun <T> ConflatedSharedFlow(): MutableSharedFlow<T> {
    return MutableSharedFlow<T>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
}

/**
 * Reads the single replayed value; first() throws NoSuchElementException on an empty cache.
 */
val <T> MutableSharedFlow<T>.value: T get() = this.replayCache.first()

val <T> MutableSharedFlow<T>.valueOrNull: T? get() = this.replayCache.firstOrNull()

fun MutableSharedFlow<Unit>.tryEmit() {
    tryEmit(Unit)
}

/**
 * Re-emits the cached value so collectors see it again, and does nothing while the cache is empty.
 */
fun<T> MutableSharedFlow<T>.tryRepeatLast() {
    replayCache.firstOrNull()?.let { tryEmit(it) }
}

/**
 * Emits the result of applying predicate to the cached value; nothing happens if no value has been
 * emitted yet.
 */
fun <T> MutableSharedFlow<T>.tryUpdateLast(predicate: T.() -> T) {
    replayCache.firstOrNull()?.run {
        tryEmit(predicate(this))
    }
}

// A StateFlow drops values equal to the current one; wrapping the value in an IndexedValue
// whose index grows on every update lets the same inner value be emitted again.

fun <T> T.indexed() = IndexedValue(0, this)

/**
 * Writing bumps the index, so the StateFlow emits even when the new inner value equals the old
 * one.
 */
var <T> MutableStateFlow<IndexedValue<T>>.innerValue: T
    get() = value.value
    set(value) {
        updateInner { value }
    }

@Suppress("NOTHING_TO_INLINE")
inline fun <T> MutableStateFlow<IndexedValue<T>>.updateInner(crossinline function: T.() -> T) {
    // Example: IndexedValue(3, x) becomes IndexedValue(4, f(x)). update may run the lambda more
    // than once under contention, so function should not have side effects.
    this.update { IndexedValue(it.index + 1, function(it.value)) }
}

fun <T> MutableStateFlow<IndexedValue<T>>.repeatLast() {
    // The self-assignment still goes through updateInner and bumps the index, so collectors
    // receive the current value again.
    innerValue = innerValue
}

fun <T1, T2, T3, T4, T5, T6, R> combine(
    @BuilderInference flow: Flow<T1>,
    @BuilderInference flow2: Flow<T2>,
    @BuilderInference flow3: Flow<T3>,
    @BuilderInference flow4: Flow<T4>,
    @BuilderInference flow5: Flow<T5>,
    @BuilderInference flow6: Flow<T6>,
    @BuilderInference transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> {
    // The vararg combine passes the latest values as an array in argument order, so flows[0] comes
    // from flow and flows[5] from flow6.
    return combine(*arrayOf(flow, flow2, flow3, flow4, flow5, flow6)) { flows ->
        @Suppress("UNCHECKED_CAST")
        transform(
            flows[0] as T1,
            flows[1] as T2,
            flows[2] as T3,
            flows[3] as T4,
            flows[4] as T5,
            flows[5] as T6
        )
    }
}

fun <T1, T2, T3, T4, T5, T6, T7, R> combine(
    @BuilderInference flow: Flow<T1>,
    @BuilderInference flow2: Flow<T2>,
    @BuilderInference flow3: Flow<T3>,
    @BuilderInference flow4: Flow<T4>,
    @BuilderInference flow5: Flow<T5>,
    @BuilderInference flow6: Flow<T6>,
    @BuilderInference flow7: Flow<T7>,
    @BuilderInference transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R
): Flow<R> {
    // The same positional casting as the six-flow overload, with flows[6] taken from flow7.
    return combine(*arrayOf(flow, flow2, flow3, flow4, flow5, flow6, flow7)) { flows ->
        @Suppress("UNCHECKED_CAST")
        transform(
            flows[0] as T1,
            flows[1] as T2,
            flows[2] as T3,
            flows[3] as T4,
            flows[4] as T5,
            flows[5] as T6,
            flows[6] as T7
        )
    }
}

fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combine(
    @BuilderInference flow: Flow<T1>,
    @BuilderInference flow2: Flow<T2>,
    @BuilderInference flow3: Flow<T3>,
    @BuilderInference flow4: Flow<T4>,
    @BuilderInference flow5: Flow<T5>,
    @BuilderInference flow6: Flow<T6>,
    @BuilderInference flow7: Flow<T7>,
    @BuilderInference flow8: Flow<T8>,
    @BuilderInference transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R
): Flow<R> {
    return combine(
        *arrayOf(
            flow,
            flow2,
            flow3,
            flow4,
            flow5,
            flow6,
            flow7,
            flow8
        )
    ) { flows ->
        @Suppress("UNCHECKED_CAST")
        transform(
            flows[0] as T1,
            flows[1] as T2,
            flows[2] as T3,
            flows[3] as T4,
            flows[4] as T5,
            flows[5] as T6,
            flows[6] as T7,
            flows[7] as T8
        )
    }
}

fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> combine(
    @BuilderInference flow: Flow<T1>,
    @BuilderInference flow2: Flow<T2>,
    @BuilderInference flow3: Flow<T3>,
    @BuilderInference flow4: Flow<T4>,
    @BuilderInference flow5: Flow<T5>,
    @BuilderInference flow6: Flow<T6>,
    @BuilderInference flow7: Flow<T7>,
    @BuilderInference flow8: Flow<T8>,
    @BuilderInference flow9: Flow<T9>,
    @BuilderInference transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9) -> R
): Flow<R> {
    return combine(
        *arrayOf(
            flow,
            flow2,
            flow3,
            flow4,
            flow5,
            flow6,
            flow7,
            flow8,
            flow9
        )
    ) { flows ->
        @Suppress("UNCHECKED_CAST")
        transform(
            flows[0] as T1,
            flows[1] as T2,
            flows[2] as T3,
            flows[3] as T4,
            flows[4] as T5,
            flows[5] as T6,
            flows[6] as T7,
            flows[7] as T8,
            flows[8] as T9
        )
    }
}

/**
 * Emits at most one element per period, always the newest one seen in that period. After the
 * source completes, any element not yet sent is sent.
 */
fun <T> Flow<T>.sampleWithLast(periodMillis: Long): Flow<T> {
    require(periodMillis > 0) { "Sample period should be positive" }
    return channelFlow {
        // A private sentinel object marks that no value is waiting, so a null element from the
        // source still counts as a value.
        val initial = Any()
        var isDone = false
        var lastValue: Any? = initial
        // Actually collect flow in a separate coroutine
        onEach { lastValue = it }
            .onCompletion { isDone = true }
            .launchIn(this)
        // Encapsulated sampling loop that completes on source completion
        if (!isDone) {
            delay(periodMillis)
            while (true) {
                // Identity check against the sentinel, so a period with no new element sends
                // nothing.
                if (lastValue !== initial) {
                    @Suppress("UNCHECKED_CAST")
                    val element = lastValue as T
                    // Reset before sending so the same element is not sent again unless a newer one
                    // arrives, and a newer one arriving while send suspends is kept.
                    lastValue = initial // emit and reset
                    // The reset happens before send, so a newer element that arrives while send
                    // suspends is kept for the next period.
                    send(element)
                }
                // Once the source has completed the loop stops, and any value stored after this
                // send is handled below.
                if (isDone) break // stop sampling on completion
                delay(periodMillis)
            }
        }
        // Sends the element that arrived after the last sample, so the source's final element
        // still reaches the collector.
        if (lastValue !== initial) {
            // final element if present
            @Suppress("UNCHECKED_CAST")
            val element = lastValue as T
            send(element)
        }
    }
}

package app.flow8

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * kotlinx.coroutines' MutableStateFlow under the names the code gives it (MutableStateFlow2, z1_2), so that
 * Java callers can hold one under those names (Java sees no typealias). FlowKt / a2_2 / FlowHelpers make them.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface MutableStateFlow2<T> : MutableStateFlow<T>

/**
 * The untyped form the code holds as z1_2 (Kotlin and Java callers name it without a type argument):
 * a MutableStateFlow<Any?>; i = setValue, k = compareAndSet under their short names.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface z1_2 : MutableStateFlow<Any?> {
    fun i(value: Any?) {
        this.value = value
    }

    fun k(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
}

/** Hands every call on to the library's state flow it wraps. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowHolder<T>(flow: MutableStateFlow<T>) : MutableStateFlow2<T>, MutableStateFlow<T> by flow

/** Hands every call on to the library's state flow it wraps. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class UntypedStateFlowHolder(flow: MutableStateFlow<Any?>) : z1_2, MutableStateFlow<Any?> by flow

/** kotlinx.coroutines' read-only StateFlow under the name the code gives it; hands every call on to the flow it wraps. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowType<T>(flow: StateFlow<T>) : StateFlow<T> by flow

/** A new library MutableStateFlow holding [value], under the code's names. */
fun <T> stateFlowHolder(value: T): MutableStateFlow2<T> = StateFlowHolder(kotlinx.coroutines.flow.MutableStateFlow(value))

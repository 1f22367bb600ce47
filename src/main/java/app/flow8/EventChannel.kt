package app.flow8

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * kotlinx.coroutines' MutableSharedFlow under the names the code gives it (EventChannel, m1_2), so that
 * Java callers can hold one under those names; send is its emit, emitEvent / setValue its tryEmit. Made by com.bumptech.glide.e_2.d().
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface EventChannel<T> : MutableSharedFlow<T> {
    suspend fun send(value: T) = emit(value)

    /** tryEmit under the names Java callers use (they cannot suspend). */
    fun emitEvent(value: T): Boolean = tryEmit(value)

    fun setValue(value: T) {
        tryEmit(value)
    }
}

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface m1_2<T> : EventChannel<T>

/** Hands every call on to the library's shared flow it wraps. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class SharedFlowChannel<T>(flow: MutableSharedFlow<T>) : m1_2<T>, MutableSharedFlow<T> by flow

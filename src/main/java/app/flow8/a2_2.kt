package app.flow8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines' flow functions under their short names: z = launchIn, c = MutableStateFlow, x = flowOn,
 * n = distinctUntilChanged, D = stateIn, b = MutableSharedFlow in the compiler's default-mask form.
 */
object a2_2 {
    @JvmStatic fun <T> z(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    @JvmStatic fun <T> c(value: T): z1_2 = UntypedStateFlowHolder(MutableStateFlow<Any?>(value))

    @JvmStatic fun <T> x(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    @JvmStatic fun <T> n(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic fun <T> D(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    /**
     * MutableSharedFlow(replay = 0, extraBufferCapacity, onBufferOverflow) where a set mask bit takes the default:
     * 2 = extraBufferCapacity (0), 4 = onBufferOverflow (SUSPEND).
     */
    @JvmStatic fun <T> b(extraBufferCapacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): MutableSharedFlow<T> =
        MutableSharedFlow(
            0,
            if (mask and 2 != 0) 0 else extraBufferCapacity,
            if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
        )
}

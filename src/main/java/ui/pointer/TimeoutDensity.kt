package ui.pointer

import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import j3.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.database.o_2
import app.coroutines4.v2_2

/**
 * Density scope that forwards every unit conversion to the owner's pointer scope and, as a
 * Continuation, resumes the outer continuation once its own work finishes.
 */
class TimeoutDensity(
    val owner: PointerInputScope,
    val continuation: CancellableContinuation<Any?>,
) : Density, Continuation<Any?> {

    val pointerScope = owner
    var pendingContinuation: CancellableContinuation<Any?>? = null
    var pass = FlowKey.Main

    override val context = EmptyCoroutineContext
    override val density: Float get() = pointerScope.density

    override fun H(dp: Float): Long = pointerScope.H(dp)
    override fun toDp(px: Int): Float = pointerScope.toDp(px)
    override fun P(px: Float): Float = px / pointerScope.density
    override val fontScale: Float get() = pointerScope.fontScale

    /**
     * The continuation is only stored, not resumed here, so the caller stays suspended until
     * something else resumes pendingContinuation.
     */
    suspend fun awaitPass(passType: FlowKey): Any? {
        return suspendCancellableCoroutine { cont ->
            pass = passType
            pendingContinuation = cont
        }
    }

    override fun a0(dp: Float): Float = pointerScope.density * dp
    override fun roundToPx(dp: Float): Int = pointerScope.roundToPx(dp)

    /**
     * Unregisters this handler under the owner's lock before resuming the caller, so the handler
     * list is not changed concurrently and a finished handler receives no further events.
     */
    override fun resumeWith(result: Result<Any?>) {
        synchronized(owner.handlersLock) {
            owner.handlers.remove(this)
        }
        continuation.resumeWith(result)
    }

    override fun m(dp: Float): Long = pointerScope.m(dp)

    /**
     * Half of the amount by which the minimum touch target size exceeds the bounds size,
     * per axis and never negative, packed as two floats.
     */
    val centerOffset: Long
        get() {
            val original = o_2.g(owner).A.d()
            val contentSizePx = pointerScope.s0(original)
            val containerPx = pointerScope.boundsSize
            // Example: content width 48 against a bound of 40 gives 4; a bound of 60 gives 0
            // rather than -6.
            val w = max(0f, Float.fromBits((contentSizePx shr 32).toInt()) - (containerPx shr 32).toInt()) / 2f
            val h = max(0f, Float.fromBits((contentSizePx and 0xFFFFFFFFL).toInt()) - (containerPx and 0xFFFFFFFFL).toInt()) / 2f
            return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xFFFFFFFFL)
        }

    /**
     * Returns the view configuration of the owner's node.
     */
    val viewConfiguration: v2_2
        get() = o_2.g(owner).A

    /**
     * Runs [block] while a countdown job launched in the owner's scope is active; the job is
     * cancelled once the block finishes. A non-positive timeout fails the pending continuation
     * right away.
     */
    suspend fun withTimeout(timeoutMillis: Long, block: suspend TimeoutDensity.() -> Any?): Any? {
        // The pending continuation fails at once, but the countdown job is still launched and the
        // block still runs.
        if (timeoutMillis <= 0L) {
            pendingContinuation?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeoutMillis)))
        }
        val coroutineScope = owner.coroutineScope
        val countdownJob = coroutineScope.launch(block = TimeoutCountdown(timeoutMillis, this, null, 0))
        try {
            return block()
        } finally {
            // Cancelling in finally stops the countdown whether the block returns or throws.
            countdownJob.cancel(CancelTimeoutCancellationException)
        }
    }

    /**
     * Like [withTimeout], but returns null when the timeout exception is thrown.
     */
    suspend fun withTimeoutOrNull(timeoutMillis: Long, block: suspend TimeoutDensity.() -> Any?): Any? {
        return try {
            withTimeout(timeoutMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }
    }

    override fun n(size: Long): Long = pointerScope.n(size)
    override fun s(sp: Long): Float = pointerScope.s(sp)
    override fun s0(sizeDp: Long): Long = pointerScope.s0(sizeDp)
    override fun v0(sp: Long): Float = pointerScope.v0(sp)
}

/*
 * Lets callers suspend until a shared run of block completes, with the first caller of each
 * generation starting that run. Each acquireAndRun records a waiter in current and raises the
 * waiter count in state. resumeAll resumes every recorded waiter with its own callback's result
 * for the given witness and starts a new generation. If block throws, the error is kept, the
 * waiters present then fail with it, and later callers fail at once.
 */
package app.callbacks

import app.collections.ObjectCollector
import app.compose.lambda.AtomicCounter
import app.conversation.tabs.DispatchingCallable
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

// state: upper bits hold the generation, the lower 27 bits the number of waiters
class SerialExecutor(val block: DispatchingCallable) : ContentHost {
    val lock = Any()
    val state = AtomicCounter(0)
    var current = ObjectCollector<WaiterEntry>()
    var pending = ObjectCollector<WaiterEntry>()
    var failure: Throwable? = null

    override suspend fun acquireAndRun(onAcquire: (Long) -> Any?): Any? = suspendCancellableCoroutine { cont ->
        val c = WaiterEntry()
        c.callback = onAcquire
        c.continuation = cont
        val gen = Ref.IntRef().apply { element = -1 }
        var hasWork = false
        synchronized(lock) {
            failure?.let { cont.resumeWithException(it); return@suspendCancellableCoroutine }
            var g: Int

            do {
                val s = state.get()
                g = s + 1
            } while (!state.compareAndSet(s, g))

            // Only the caller that moves the count to 1 runs block. For example, from generation 3
            // with no waiters (3 shl 27), adding one gives count 1, and later callers only wait.
            hasWork = (g and 0x7ffffff) == 1
            gen.element = g ushr 27 and 0xf
            current.add(c)
        }
        // The handler keeps the generation, so a cancel that arrives after the generation has
        // moved on does not lower the new count.
        cont.invokeOnCancellation(CancelAction(c, this, gen))

        if (hasWork) {
            try {
                block.invoke()
            } catch (e: Throwable) {
                synchronized(lock) {
                    if (failure == null) {
                        failure = e
                        for (i in 0 until current.size) current[i].continuation?.resumeWithException(e)
                        current.clear()
                        while (true) {
                            val s = state.get()
                            if (state.compareAndSet(s, (((s ushr 27 and 0xf) + 1) and 0xf) shl 27)) {
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    fun resumeAll(witness: Long) {
        synchronized(lock) {
            val tmp = current
            current = pending
            pending = tmp
            while (true) {
                val s = state.get()
                if (state.compareAndSet(s, ((s ushr 27 and 0xf) + 1 and 0xf) shl 27)) {
                    break
                }
            }
            for (i in 0 until tmp.size) {
                val entry = tmp[i]
                // Each waiter gets its callback's result, or the callback's exception through
                // runCatching; entries cleared by cancellation are skipped.
                entry.callback?.let { w -> entry.continuation?.resumeWith(runCatching { w.invoke(witness) }) }
            }

            tmp.clear()
        }
    }
}

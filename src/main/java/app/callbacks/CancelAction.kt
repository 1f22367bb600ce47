package app.callbacks

import kotlin.jvm.internal.Ref

class CancelAction(val entry: WaiterEntry, val ex: SerialExecutor, val gen: Ref.IntRef) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Clearing both references keeps resumeAll from resuming this waiter after cancellation,
        // because it skips entries with a null callback.
        entry.callback = null
        entry.continuation = null
        val generation = gen.element
        // drop this waiter from the count only if its generation is still the current one
        while (true) {
            val s = ex.state.get()
            var nState = s
            if ((s ushr 27 and 0xf) == generation) --nState
            if (ex.state.compareAndSet(s, nState)) break
        }
    }
}

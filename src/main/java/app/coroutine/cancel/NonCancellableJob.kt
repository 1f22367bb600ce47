/*
 * Supplies a single job object that always reports itself active and never cancelled. cancel does
 * nothing, child attachment and completion handlers get NonDisposableHandle, and join or asking
 * for the completion exception throws.
 */
package app.coroutine.cancel

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.sequences.Sequence

import app.coroutine.ScreenEventHandler

/**
 * Keyed by ItemRow, so adding it to a context replaces whatever element that key held.
 */
object NonCancellableJob : AbstractCoroutineContextElement(ItemRow), CoroutineScopeHolder {
    override val isActive: Boolean get() = true
    override val isCancelled: Boolean get() = false
    override val children: Sequence<CoroutineScopeHolder>
        get() = emptySequence()
    override suspend fun join() {
        throw UnsupportedOperationException("This job is always active")
    }

    override fun getCompletionExceptionOrNull(): CancellationException =
        throw IllegalStateException("This job is always active")

    /**
     * Returns false because there is nothing to start; the job counts as running from the outset.
     */
    override fun start(): Boolean = false
    override fun cancel(cause: CancellationException?) {}
    /**
     * The child is not stored anywhere, and the handle it gets back is NonDisposableHandle.
     */
    override fun attachChild(child: ChildJob): ChildHandle = NonDisposableHandle
    override fun invokeOnCompletion(handler: (Throwable?) -> Unit): ViewUtils2 = NonDisposableHandle
    override fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: ScreenEventHandler
    ): ViewUtils2 = NonDisposableHandle
    override fun toString(): String = "NonCancellable"
}

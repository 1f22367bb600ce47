/*
 * Serves as the base coroutine interceptor: each continuation is wrapped in a
 * DispatchedContinuation bound to this dispatcher, and subclasses decide through dispatch how its
 * blocks run. The dispatcher sits in a context under the ContinuationInterceptor key, and its get,
 * minusKey and Key let lookups by either ContinuationInterceptor or CoroutineDispatcher.Key find
 * it.
 */
package app.coroutine.cancel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

import app.coroutine.internal.DispatchHelpers
import app.coroutine.internal.DispatchedContinuation
import app.coroutine.internal.LimitedDispatcher

@OptIn(ExperimentalStdlibApi::class)
public abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {


    /**
     * Subclasses decide where and when block runs; context is the coroutine context of the code
     * being resumed.
     */
    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Sends yield-driven work through DispatchHelpers.dispatchSafely unless a subclass overrides
     * it.
     */
    public open fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DispatchHelpers.dispatchSafely(this, context, block)
    }

    /**
     * Final, so every intercepted continuation is a DispatchedContinuation, which the cast in
     * releaseInterceptedContinuation relies on.
     */
    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)


    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        val dispatched = continuation as DispatchedContinuation<*>
        // The reusable state is read through a shared updater; once the spin ends, a state holding
        // a ResumableContinuation has its child detached, and any other state is left as is.
        val stateUpdater = DispatchedContinuation.reusableStateUpdater
        // Wait while the reusable continuation is claimed by another thread.
        while (stateUpdater.get(dispatched) === DispatchHelpers.REUSABLE_CLAIMED) {
        }
        (stateUpdater.get(dispatched) as? ResumableContinuation<*>)?.detachChild()
    }


    /**
     * True for every dispatcher except Unconfined instances; a subclass that can run code inline
     * overrides this.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is Unconfined


    /**
     * parallelism is checked before the wrapper is built, and the LimitedDispatcher still hands
     * its blocks to this dispatcher.
     */
    public open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        DispatchHelpers.checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }


    /**
     * A polymorphic key such as CoroutineDispatcher.Key resolves through getPolymorphicElement,
     * which returns this when the key's base is ContinuationInterceptor and its cast accepts this;
     * the plain ContinuationInterceptor key returns this directly, and any other key gives null.
     */
    public final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key is AbstractCoroutineContextKey<*, *>) {
            getPolymorphicElement(key)
        } else if (ContinuationInterceptor === key) {
            @Suppress("UNCHECKED_CAST")
            this as E
        } else {
           null
        }


    /**
     * This element is the whole context, so removing ContinuationInterceptor or a matching
     * polymorphic key leaves EmptyCoroutineContext, while other keys leave it unchanged.
     */
    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is AbstractCoroutineContextKey<*, *>) {
            minusPolymorphicKey(key)
        } else {
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }


    public override fun toString(): String = "${this::class.java.simpleName}@${ColorUtils.hexAddress(this)}"

    /**
     * The base key is ContinuationInterceptor and the cast keeps only CoroutineDispatcher
     * elements, so get(Key) on a context holding another kind of interceptor yields null.
     */
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        { it as? CoroutineDispatcher }
    )
}

/*
 * Drives a Scarlet lifecycle from an Android LifecycleOwner's start, stop and destroy events. An
 * observer is registered at construction and feeds each of those events into the
 * LifecycleRegistry. The same registry is what subscribe and combineWith expose to callers.
 */
package com.evrilin.tinder.scarlet.lifecycle.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tinder.scarlet.Lifecycle as ScarletLifecycle
import com.evrilin.tinder.scarlet.ShutdownReason
import com.evrilin.tinder.scarlet.lifecycle.LifecycleRegistry
import org.reactivestreams.Subscriber

internal class LifecycleOwnerResumedLifecycle(
    lifecycleOwner: LifecycleOwner,
    private val lifecycleRegistry: LifecycleRegistry,
) : ScarletLifecycle {

    /**
     * Convenience constructor that builds the registry with the given throttle timeout.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        throttleTimeoutMillis: Long
    ) : this(
        lifecycleOwner,
        LifecycleRegistry(throttleTimeoutMillis)
    )

    companion object {
        private const val SHUTDOWN_REASON_PAUSED = "Paused"
    }

    init {
        lifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> sendEvent(ScarletLifecycle.State.Started)
                    // A stop emits Stopped.WithReason, using close code 1000 and the reason text
                    // Paused, rather than an abort.
                    Lifecycle.Event.ON_STOP -> sendEvent(
                        ScarletLifecycle.State.Stopped.WithReason(
                            ShutdownReason(1000, SHUTDOWN_REASON_PAUSED)
                        )
                    )
                    // Destroy completes the registry instead of sending a state.
                    Lifecycle.Event.ON_DESTROY -> lifecycleRegistry.onComplete()
                    else -> { /* don't care about other states */ }
                }
            }
        )
    }

    /**
     * Start and stop events reach the registry only through this method.
     */
    private fun sendEvent(event: ScarletLifecycle.State) {
        lifecycleRegistry.onNext(event)
    }

    override fun combineWith(vararg others: ScarletLifecycle): ScarletLifecycle =
        lifecycleRegistry.combineWith(*others)

    override fun subscribe(subscriber: Subscriber<in ScarletLifecycle.State>) =
        lifecycleRegistry.subscribe(subscriber)
}

/*
 * Turns a stream of connectivity Booleans into Scarlet lifecycle states and republishes them
 * through a LifecycleRegistry. The init block starts collecting the flow at construction.
 * combineWith and subscribe both delegate to that same registry, so subscribers receive the mapped
 * states it is given.
 */
package com.evrilin.tinder.scarlet.lifecycle.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.tinder.scarlet.Lifecycle as ScarletLifecycle
import com.evrilin.tinder.scarlet.lifecycle.LifecycleRegistry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.reactivestreams.Subscriber

/**
 * Lifecycle implementation based on Android connectivity state.
 */
internal class ConnectivityOnLifecycle(
    appLifecycleOwner: LifecycleOwner,
    connectivityStateFlow: Flow<Boolean>,
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry()
) : ScarletLifecycle {

    /**
     * Collection starts as soon as the object is built and runs in the owner's lifecycle coroutine
     * scope, so it is cancelled when that lifecycle is destroyed.
     */
    init {
        connectivityStateFlow
            .map { isConnectivityOn ->
                isConnectivityOn.toLifecycleState()
            }
            .onEach { lifecycleState ->
                lifecycleRegistry.onNext(lifecycleState)
            }
            .launchIn(appLifecycleOwner.lifecycle.coroutineScope)
    }

    /** convert current connectivity state into [ScarletLifecycle.State] */
    private fun Boolean.toLifecycleState(): ScarletLifecycle.State {
        // A value of true maps to Started, and false maps to Stopped.AndAborted.
        return if (this) ScarletLifecycle.State.Started else ScarletLifecycle.State.Stopped.AndAborted
    }

    override fun combineWith(vararg others: ScarletLifecycle): ScarletLifecycle =
        lifecycleRegistry.combineWith(*others)

    override fun subscribe(subscriber: Subscriber<in ScarletLifecycle.State>) =
        lifecycleRegistry.subscribe(subscriber)
}

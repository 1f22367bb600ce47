/*
 * Extension helpers that connect Kotlin flows to Android lifecycles and Compose state. mergeEither
 * interleaves two flows, tagging each item with its source side. The other helpers wrap a flow
 * with flowWithLifecycle so it is collected only while the lifecycle is at least STARTED, either
 * into a lifecycleScope job or into a Compose State.
 */
package com.evrilin.ex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.evrilin.util.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Each source is collected in its own child coroutine, so items from both arrive in the order they
 * are emitted, and the merged flow completes only when both sources complete.
 */
fun <T, R> Flow<T>.mergeEither(other: Flow<R>): Flow<Either<T, R>> = channelFlow {
    launch {
        collect {
            send(Either.Left(it))
        }
    }

    launch {
        other.collect {
            send(Either.Right(it))
        }
    }
}

/**
 * Collection pauses when the lifecycle drops below STARTED, re-collects the source when it
 * returns, and ends when the lifecycleScope is cancelled.
 */
fun <T> Flow<T>.observeWithLifecycle(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach { block(it) }
        .launchIn(lifecycleOwner.lifecycleScope)
}

@Composable
fun <T> StateFlow<T>.collectAsStateLifecycleAware(): State<T> {
    val owner = LocalLifecycleOwner.current
    // Keying on both the flow and the owner lets recompositions reuse one wrapped flow instead of
    // restarting collection.
    val lifecycleFlow = remember(this, owner) { this.flowWithLifecycle(owner.lifecycle) }
    // Seeding with the current value avoids an extra placeholder state before the first emission.
    return lifecycleFlow.collectAsState(value)
}

@Composable
fun <T> Flow<T>.collectAsStateLifecycleAware(initial: T): State<T> {
    val owner = LocalLifecycleOwner.current
    val lifecycleFlow = remember(this, owner) { this.flowWithLifecycle(owner.lifecycle) }
    return lifecycleFlow.collectAsState(initial)
}

/**
 * Upstream stays active for 5000 ms after the last subscriber leaves, so a gap shorter than that
 * does not restart it.
 */
val SharingStarted.Companion.WhileSubscribedWithDelay: SharingStarted
    get() = SharingStarted.WhileSubscribed(5_000L)

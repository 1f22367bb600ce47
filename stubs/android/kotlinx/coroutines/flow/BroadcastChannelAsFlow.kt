// Stands in for kotlinx-coroutines' BroadcastChannel.asFlow(), which the coroutines version of this build hides
// (deprecated at level HIDDEN); the app's view models still call it on their ConflatedBroadcastChannel intents
// through `import kotlinx.coroutines.flow.asFlow`. It hands on to the library as the old one did: each collector
// opens its own subscription (getting the channel's latest value first) and receives from it until cancelled.
@file:JvmName("BroadcastChannelAsFlow")
@file:Suppress("DEPRECATION", "DEPRECATION_ERROR")

package kotlinx.coroutines.flow

import kotlinx.coroutines.channels.ConflatedBroadcastChannel

fun <T> ConflatedBroadcastChannel<T>.asFlow(): Flow<T> = flow {
    emitAll(openSubscription())
}

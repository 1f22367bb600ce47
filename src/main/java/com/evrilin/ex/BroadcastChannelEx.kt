@file:Suppress("DEPRECATION_ERROR")

package com.evrilin.ex

import kotlinx.coroutines.channels.ConflatedBroadcastChannel

/** Offers the channel's current value once more (a retry of the last intent); does nothing while it has none. */
fun <T> ConflatedBroadcastChannel<T>.repeatLast() {
    valueOrNull?.let { trySend(it) }
}

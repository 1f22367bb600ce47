/*
 * Observer that runs its callback only on an event's first take.
 */
package com.evrilin.util

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEvent: (content: T) -> Unit
) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event?.take(onEvent)
    }
}

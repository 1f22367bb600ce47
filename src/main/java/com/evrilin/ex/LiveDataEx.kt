/*
 * Lets callers observe one-shot Event values from LiveData and derive a LiveData that forwards
 * only the events whose content meets a condition.
 */
package com.evrilin.ex

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.evrilin.util.Event
import com.evrilin.util.EventObserver

inline fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, crossinline observer: (T) -> Unit) =
        observe(owner, EventObserver { observer(it) })

inline fun <T> LiveData<Event<T>>.filterEvent(crossinline condition: (T) -> Boolean): LiveData<Event<T>> =
        MediatorLiveData<Event<T>>().apply {
            addSource(this@filterEvent) {
                // Events that fail the condition are dropped; passing ones are forwarded as the
                // same Event object, so any handled state on it is shared.
                if (condition(it.peek())) value = it
            }
        }

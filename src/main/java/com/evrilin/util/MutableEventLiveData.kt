/*
 * Writable form of EventLiveData, posting values wrapped in Events.
 */
package com.evrilin.util

import androidx.lifecycle.MutableLiveData

typealias MutableEventLiveData<T> = MutableLiveData<Event<T>>

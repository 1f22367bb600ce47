/*
 * Read-only LiveData whose values are Event wrappers consumed once.
 */
package com.evrilin.util

import androidx.lifecycle.LiveData

typealias EventLiveData<T> = LiveData<Event<T>>

/*
 * Short names for LiveData carrying Event wrappers, in read-only and mutable forms.
 */
package com.evrilin.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

typealias LiveDataEvent<T> = LiveData<Event<T>>
typealias MutableLiveDataEvent<T> = MutableLiveData<Event<T>>

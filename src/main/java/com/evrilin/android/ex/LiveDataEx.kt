package com.evrilin.android.ex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * One LiveData that passes on every value of this one and of [other], in the order they arrive,
 * while it is observed.
 */
fun <T> LiveData<T>.mergeWith(other: LiveData<T>): LiveData<T> = MediatorLiveData<T>().apply {
    addSource(this@mergeWith) { value = it }
    addSource(other) { value = it }
}

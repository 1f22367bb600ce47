package com.evrilin.android.ex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Passes on only the values of this LiveData that satisfy [predicate]; the others are dropped. */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> = MediatorLiveData<T>().apply {
    addSource(this@filter) { if (predicate(it)) value = it }
}

/*
 * Keeps navigation results in a state flow over a string-keyed map, copying the map on each save
 * or clear so every change emits a new value.
 */
package com.evrilin.common.navigation.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update

class NavigationResultStore {
    private val store = MutableStateFlow(
        mapOf<String, Any>()
    )

    /**
     * Emits the key's value as it changes, skipping absent values and back-to-back equal values.
     */
    fun observe(key: String): Flow<Any> {
        return store
            .map { it[key] }
            .distinctUntilChanged()
            .filterNotNull()
            .onCompletion {
                // Removing the key when collection ends drops the result, so a later observer of
                // the same key won't receive it.
                clearKey(key)
            }
    }

    fun saveResult(key: String, value: Any) {
        store.update { origin ->
            origin
                .toMutableMap()
                .apply {
                    this[key] = value
                }
        }
    }

    fun clearKey(key: String) {
        store.update { origin ->
            origin
                .toMutableMap()
                .apply {
                    remove(key)
                }
        }
    }
}

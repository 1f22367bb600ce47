/*
 * Wraps each emitted Boolean in a SetTagsSearchVisible transformation and forwards it downstream.
 */
package com.evrilin.ui.profile.tags.select.presentation

import kotlinx.coroutines.flow.FlowCollector

class MapSearchVisibleCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The cast is unchecked, so T must accept a TagsContext function.
        @Suppress("UNCHECKED_CAST")
        collector.emit(SetTagsSearchVisible(value) as T)
    }
}

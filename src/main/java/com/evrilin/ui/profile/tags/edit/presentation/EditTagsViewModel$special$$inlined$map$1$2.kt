/*
 * Turns each Boolean from upstream into one TagsContext update function and emits it downstream.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.TagsContext
import kotlinx.coroutines.flow.FlowCollector

class `EditTagsViewModel$special$$inlined$map$1$2`<T>(private val downstream: FlowCollector<(TagsContext) -> TagsContext>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The function is built from this value, so true and false yield distinct updates.
        downstream.emit(`EditTagsViewModel$5$1`(value))
    }
}

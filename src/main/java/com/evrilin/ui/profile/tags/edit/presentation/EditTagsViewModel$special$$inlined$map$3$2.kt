/*
 * Turns each optional list from upstream into one TagsContext update function and emits it
 * downstream.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.TagsContext
import kotlinx.coroutines.flow.FlowCollector

class `EditTagsViewModel$special$$inlined$map$3$2`<T>(private val downstream: FlowCollector<(TagsContext) -> TagsContext>) : FlowCollector<List<*>?> {
    override suspend fun emit(value: List<*>?) {
        // A null list is passed into the function as is rather than skipped.
        downstream.emit(`EditTagsViewModel$9$1`(value))
    }
}

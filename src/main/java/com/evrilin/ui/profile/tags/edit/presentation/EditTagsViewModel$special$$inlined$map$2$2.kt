/*
 * Turns each optional string from upstream into one TagsContext update function and emits it
 * downstream.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.TagsContext
import kotlinx.coroutines.flow.FlowCollector

class `EditTagsViewModel$special$$inlined$map$2$2`<T>(private val downstream: FlowCollector<(TagsContext) -> TagsContext>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null string is passed into the function as is rather than skipped.
        downstream.emit(`EditTagsViewModel$8$1`(value))
    }
}

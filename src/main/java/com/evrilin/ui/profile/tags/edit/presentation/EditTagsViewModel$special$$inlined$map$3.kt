/*
 * Adapts an optional-list flow into a flow of TagsContext update functions, one per emitted value,
 * in upstream order.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.TagsContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `EditTagsViewModel$special$$inlined$map$3`(private val upstream: Flow<List<*>?>) : Flow<(TagsContext) -> TagsContext> {
    override suspend fun collect(collector: FlowCollector<(TagsContext) -> TagsContext>) {
        // Nothing runs until collect; each call collects upstream again through its own wrapper.
        upstream.collect(`EditTagsViewModel$special$$inlined$map$3$2`<Any?>(collector))
    }
}

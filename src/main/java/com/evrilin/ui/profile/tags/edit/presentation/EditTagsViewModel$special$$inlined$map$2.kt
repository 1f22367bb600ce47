/*
 * Adapts an optional-string flow into a flow of TagsContext update functions, one per emitted
 * value, in upstream order.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.TagsContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `EditTagsViewModel$special$$inlined$map$2`(private val upstream: Flow<String?>) : Flow<(TagsContext) -> TagsContext> {
    override suspend fun collect(collector: FlowCollector<(TagsContext) -> TagsContext>) {
        // Nothing runs until collect; each call collects upstream again through its own wrapper.
        upstream.collect(`EditTagsViewModel$special$$inlined$map$2$2`<Any?>(collector))
    }
}

/*
 * Turns a stream of visibility flags into a stream of TagsContext functions. For example, emitting
 * true yields a function that calls setSearchVisible(true) on whatever context it is given.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.ui.profile.tags.base.TagsContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapSearchVisibleFlow(private val flow: Flow<Boolean>) : Flow<(TagsContext) -> TagsContext> {
    override suspend fun collect(collector: FlowCollector<(TagsContext) -> TagsContext>) {
        flow.collect(MapSearchVisibleCollector<(TagsContext) -> TagsContext>(collector))
    }
}

/*
 * Maps a Boolean flow onto a flow of ToolbarContext mutators. Collection delegates to upstream,
 * wrapping the caller's collector in EditTagsViewModelSelectionCollector.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.ToolbarContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditTagsViewModelSelectionFlow(
    private val upstream: Flow<Boolean>
) : Flow<(ToolbarContext) -> ToolbarContext> {
    override suspend fun collect(collector: FlowCollector<(ToolbarContext) -> ToolbarContext>) {
        upstream.collect(EditTagsViewModelSelectionCollector(collector))
    }
}

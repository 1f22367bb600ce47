/*
 * Maps a flow of SortField onto a flow of ToolbarContext mutators. Collecting it collects upstream
 * through a new EditTagsViewModelSortCollector wrapping the caller's collector.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.common.domain.sort.SortField
import com.evrilin.ui.profile.tags.base.ToolbarContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditTagsViewModelSortFlow(
    private val upstream: Flow<SortField>
) : Flow<(ToolbarContext) -> ToolbarContext> {
    override suspend fun collect(collector: FlowCollector<(ToolbarContext) -> ToolbarContext>) {
        upstream.collect(EditTagsViewModelSortCollector(collector))
    }
}

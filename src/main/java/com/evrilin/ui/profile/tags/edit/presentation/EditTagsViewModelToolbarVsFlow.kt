/*
 * Exposes a flow of ToolbarContext as a flow of ToolbarVs. Collecting it collects upstream,
 * wrapping the caller's collector in EditTagsViewModelToolbarVsCollector for each collection.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.ui.profile.tags.base.ToolbarContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditTagsViewModelToolbarVsFlow(private val upstream: Flow<ToolbarContext>) :
    Flow<ToolbarVs> {
    override suspend fun collect(collector: FlowCollector<ToolbarVs>) {
        upstream.collect(EditTagsViewModelToolbarVsCollector(collector = collector))
    }
}

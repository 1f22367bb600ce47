/*
 * Converts each ToolbarContext it receives to ToolbarVs with toVs and emits the result downstream,
 * one output per input.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.ui.profile.tags.base.ToolbarContext
import com.evrilin.ui.profile.tags.base.toVs
import kotlinx.coroutines.flow.FlowCollector

class EditTagsViewModelToolbarVsCollector(
    private val collector: FlowCollector<ToolbarVs>
) : FlowCollector<ToolbarContext> {
    override suspend fun emit(value: ToolbarContext) {
        collector.emit(value.toVs())
    }
}

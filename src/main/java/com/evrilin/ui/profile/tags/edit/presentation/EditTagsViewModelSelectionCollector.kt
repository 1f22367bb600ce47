/*
 * Turns each Boolean it receives into an EditTagsViewModelSelectionMutator and emits that to a
 * collector of ToolbarContext mutators.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.ToolbarContext
import kotlinx.coroutines.flow.FlowCollector

class EditTagsViewModelSelectionCollector(
    private val collector: FlowCollector<(ToolbarContext) -> ToolbarContext>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(EditTagsViewModelSelectionMutator(value))
    }
}

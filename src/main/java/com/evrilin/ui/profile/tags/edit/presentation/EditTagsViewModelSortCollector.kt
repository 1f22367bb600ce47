/*
 * Turns each SortField it receives into an EditTagsViewModelSortMutator and emits that to a
 * collector of ToolbarContext mutators.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.common.domain.sort.SortField
import com.evrilin.ui.profile.tags.base.ToolbarContext
import kotlinx.coroutines.flow.FlowCollector

class EditTagsViewModelSortCollector(
    private val collector: FlowCollector<(ToolbarContext) -> ToolbarContext>
) : FlowCollector<SortField> {
    override suspend fun emit(value: SortField) {
        collector.emit(EditTagsViewModelSortMutator(value))
    }
}

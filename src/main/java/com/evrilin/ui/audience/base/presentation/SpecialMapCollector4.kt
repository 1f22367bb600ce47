/*
 * Maps each selection to a Boolean via isAnythingSelected, with the total read from the view
 * model's total() at each emission, so total changes alone emit nothing.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.common.presentation.selection.isAnythingSelected
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector4(
    private val collector: FlowCollector<Boolean>,
    private val model: AudienceViewModel,
) : FlowCollector<MultipleSelectionBo> {
    override suspend fun emit(value: MultipleSelectionBo) {
        collector.emit(value.isAnythingSelected(model.total()))
    }
}

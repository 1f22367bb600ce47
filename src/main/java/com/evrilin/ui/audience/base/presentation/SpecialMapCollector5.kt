/*
 * Maps each selection to a Boolean via isAnythingSelected, reading model.total.value fresh at
 * every emission; a change in the total by itself triggers no new Boolean.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.common.presentation.selection.isAnythingSelected
import com.evrilin.kotlin.ex.value
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector5(
    private val collector: FlowCollector<Boolean>,
    private val model: AudienceViewModel,
) : FlowCollector<MultipleSelectionBo> {
    override suspend fun emit(value: MultipleSelectionBo) {
        collector.emit(value.isAnythingSelected(model.total.value))
    }
}

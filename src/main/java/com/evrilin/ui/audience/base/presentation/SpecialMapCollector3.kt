/*
 * Turns each selection change into a state-update function from Mutators.onContactsSelected and
 * emits it downstream, suspending until the downstream collector returns.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.common.presentation.selection.MultipleSelectionBo
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector3(
    private val collector: FlowCollector<(UiState) -> UiState>,
) : FlowCollector<MultipleSelectionBo> {
    override suspend fun emit(value: MultipleSelectionBo) {
        collector.emit(Mutators.onContactsSelected(value))
    }
}

/*
 * Exposes a selection flow as a flow of state-update functions; collection is delegated to the
 * upstream with SpecialMapCollector3, so nothing runs until collected.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.common.presentation.selection.MultipleSelectionBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow3(
    private val upstream: Flow<MultipleSelectionBo>,
) : Flow<(UiState) -> UiState> {
    override suspend fun collect(collector: FlowCollector<(UiState) -> UiState>) {
        upstream.collect(SpecialMapCollector3(collector))
    }
}

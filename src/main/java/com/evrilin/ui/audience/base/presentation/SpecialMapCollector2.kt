/*
 * Turns each load-audience result into a state-update function via the view model's
 * toLoadMoreUiState and emits it downstream, one per result, in order.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.ui.audience.base.domain.LoadAudienceResult
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector2(
    private val collector: FlowCollector<(UiState) -> UiState>,
    private val model: AudienceViewModel,
) : FlowCollector<LoadAudienceResult> {
    override suspend fun emit(value: LoadAudienceResult) {
        collector.emit(model.toLoadMoreUiState(value))
    }
}

/*
 * Turns each audience load result into a UiState transform through the view model and passes that
 * function to the downstream collector, which must apply it itself.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.ui.audience.base.domain.LoadAudienceResult
import kotlinx.coroutines.flow.FlowCollector

class FirstPageUiStateCollector(
    private val collector: FlowCollector<(UiState) -> UiState>,
    private val viewModel: AudienceViewModel
) : FlowCollector<LoadAudienceResult> {

    override suspend fun emit(result: LoadAudienceResult) {
        collector.emit(viewModel.toFirstPageUiState(result))
    }

}

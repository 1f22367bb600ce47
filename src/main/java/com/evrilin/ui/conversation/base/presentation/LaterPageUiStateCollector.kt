/*
 * Turns each LoadResult into a UiState update function by calling toLaterPageUiState with the view
 * model as receiver, then emits that function downstream unchanged.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.usecase.LoadResult
import kotlinx.coroutines.flow.FlowCollector

internal class LaterPageUiStateCollector(
    private val downstream: FlowCollector<(UiState) -> UiState>,
    private val viewModel: MessageListViewModel,
) : FlowCollector<LoadResult> {
    override suspend fun emit(value: LoadResult) {
        downstream.emit(viewModel.run { value.toLaterPageUiState() })
    }
}

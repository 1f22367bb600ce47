/*
 * Adapts a LoadResult flow into a flow of UiState update functions for later pages. Each
 * collection runs the source once through a new LaterPageUiStateCollector bound to this view
 * model, so results map one to one.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.usecase.LoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LaterPageUiStateFlow(
    private val source: Flow<LoadResult>,
    private val viewModel: MessageListViewModel,
) : Flow<(UiState) -> UiState> {
    override suspend fun collect(collector: FlowCollector<(UiState) -> UiState>) {
        source.collect(LaterPageUiStateCollector(collector, viewModel))
    }
}

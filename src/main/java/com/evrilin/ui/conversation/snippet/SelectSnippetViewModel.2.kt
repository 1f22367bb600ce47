package com.evrilin.ui.conversation.snippet

import com.evrilin.domain.entity.Snippet
import com.evrilin.domain.usecase.SnippetListResult

// Turns a snippet list result into a reducer over the current UI state
internal fun SnippetListResult.toUiState(): (UiState) -> UiState = when (this) {
    SnippetListResult.Loading -> otnLoading()
    is SnippetListResult.Data -> otnData(list)
    is SnippetListResult.Error -> otnError(error)
}

/**
 * Each reducer ignores the incoming state, so a new result always replaces whatever was shown.
 */
private fun otnLoading(): (UiState) -> UiState = { UiState.Loading }

private fun otnError(ex: Throwable): (UiState) -> UiState = { UiState.Error(ex) }

/**
 * An empty list becomes Empty, so Data always holds at least one snippet.
 */
private fun otnData(values: List<Snippet>): (UiState) -> UiState = {
    if (values.isEmpty()) UiState.Empty else UiState.Data(values)
}

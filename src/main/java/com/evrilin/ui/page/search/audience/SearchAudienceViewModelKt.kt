/*
 * Maps each SearchAudienceResult to a reducer that the view model's scan applies to the previous
 * UiState. Each reducer shown here ignores its input and returns a fixed state. So the most recent
 * result alone decides what the screen shows.
 */
@file:JvmName("SearchAudienceViewModelKt")

package com.evrilin.ui.page.search.audience

import com.evrilin.domain.entity.SearchUserChunk
import com.evrilin.domain.entity.isEmpty
import com.evrilin.domain.usecase.SearchAudienceResult

internal fun SearchAudienceResult.toUiState(): (UiState) -> UiState {
    return when (this) {
        SearchAudienceResult.Idle -> searchIdle()
        SearchAudienceResult.Loading -> searchLoading()
        is SearchAudienceResult.Data -> searchData(userChunk)
        is SearchAudienceResult.Error -> searchError(error)
    }
}

private fun searchIdle(): (UiState) -> UiState = { UiState.Idle }

private fun searchLoading(): (UiState) -> UiState = { UiState.Loading }

private fun searchData(userChunk: SearchUserChunk): (UiState) -> UiState {
    // An empty chunk becomes NotFound, not Data with an empty list.
    return { if (userChunk.isEmpty) UiState.NotFound else UiState.Data(userChunk.users) }
}

private fun searchError(ex: Throwable): (UiState) -> UiState = { UiState.Error(ex) }

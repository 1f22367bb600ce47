/*
 * Maps one load result and the previous UiState to the next UiState. Loading and Error never
 * replace a Data state, so a shown list survives a refresh or a failed reload; a Data result
 * always replaces the state, with an empty list giving Empty.
 */
@file:JvmName("SelectPageViewModelKt")

package com.evrilin.ui.selectpage

import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.observe.TwoSourcesResult

internal fun <T> reducer(
    op: TwoSourcesResult<List<T>>,
    state: UiState,
    mapper: (T) -> Page
): UiState =
    when (op) {
        is TwoSourcesResult.Loading -> when (state) {
            // Example: Idle, then Loading gives EmptyProgress, then Error(e) gives EmptyError(e),
            // and a later Loading returns to EmptyProgress.
            UiState.Idle,
            UiState.Empty,
            is UiState.EmptyError -> UiState.EmptyProgress
            UiState.EmptyProgress -> UiState.EmptyProgress
            is UiState.Data -> state
        }
        is TwoSourcesResult.Data -> when {
            op.value.isEmpty() -> UiState.Empty
            else -> UiState.Data(op.value.map(mapper))
        }
        is TwoSourcesResult.Error -> when (state) {
            UiState.Idle,
            UiState.Empty,
            UiState.EmptyProgress -> UiState.EmptyError(op.error)
            is UiState.EmptyError -> state
            is UiState.Data -> state
        }
    }

/*
 * The screen states of a paged list: idle, empty, loading, loaded data with a fresh flag, a
 * next-page load or failure that keeps the shown items, and a full error.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.design.base.ItemVs

sealed class UiState {
    object Idle : UiState()
    object Empty : UiState()
    object Loading : UiState()
    data class Data(val items: List<ItemVs>, val fresh: Boolean) : UiState()
    data class NextPageProgress(var items: List<ItemVs>) : UiState()
    data class NextPageError(val items: List<ItemVs>, val ex: Throwable) : UiState()
    data class Error(val ex: Throwable) : UiState()
}

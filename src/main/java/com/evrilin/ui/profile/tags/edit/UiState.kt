/*
 * EditTagsViewModel publishes Loading, Error and Data states for the tag list.
 */
package com.evrilin.ui.profile.tags.edit

import com.evrilin.ui.profile.tags.edit.adapter.UiTag

sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    object Empty : UiState()
    data class Data(val tags: List<UiTag>) : UiState()
    data class Error(val ex: Throwable) : UiState()
}

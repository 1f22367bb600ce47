/*
 * Three states for the tag list: Idle, Empty, or Data carrying the tags.
 */
package com.evrilin.ui.profile.base.presentation

sealed class TagsUiState {

    object Idle : TagsUiState()

    object Empty : TagsUiState()

    data class Data(
        val tags: List<UserTagWithState>,
    ) : TagsUiState()
}

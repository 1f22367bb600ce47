/*
 * Models the conversation list screen: idle, loading or failing with no messages, loaded data, and
 * loading or failing while fetching earlier or later pages.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.ui.conversation.base.presentation.adapter.MessageItem

sealed class UiState {
    object Idle : UiState()

    object EmptyProgress : UiState()
    object Empty : UiState()
    data class EmptyError(val ex: Throwable) : UiState()

    data class Data(val messages: List<MessageItem>, val hasNext: Boolean) : UiState()

    /**
     * Page states keep the already-loaded messages and hasNext, so the list stays visible while a
     * page loads or after it fails.
     */
    data class EarlierPageProgress(val messages: List<MessageItem>, val hasNext: Boolean) : UiState()
    data class EarlierPageError(val messages: List<MessageItem>, val hasNext: Boolean, val ex: Throwable) : UiState()

    data class LaterPageProgress(val messages: List<MessageItem>, val hasNext: Boolean) : UiState()
    data class LaterPageError(val messages: List<MessageItem>, val hasNext: Boolean, val ex: Throwable) : UiState()
}

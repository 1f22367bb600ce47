package com.evrilin.ui.page.search.messages

import com.evrilin.domain.entity.SearchMessage
import com.evrilin.domain.entity.SearchUser

/**
 * Exactly one of these describes the search results at a time. Data holds the matched users and
 * messages together.
 */
sealed class UiState {

    object Idle : UiState()

    object Loading : UiState()

    object NotFound : UiState()

    data class Data(
        val users: List<SearchUser>,
        val messages: List<SearchMessage>,
        val canExpandUsers: Boolean,
    ) : UiState() {
        // While the user list can still be expanded only the first few users are shown
        val userCountToShow = if (canExpandUsers) 3 else users.size
    }

    data class Error(val ex: Throwable) : UiState()
}

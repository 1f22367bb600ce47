/*
 * The closed set of search screen states: Data holds the users and Error holds the thrown
 * exception.
 */
package com.evrilin.ui.page.search.audience

import com.evrilin.domain.entity.SearchUser

sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    object NotFound : UiState()
    data class Error(val ex: Throwable) : UiState()
    data class Data(val users: List<SearchUser>) : UiState()
}

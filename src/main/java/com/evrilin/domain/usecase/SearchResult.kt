/*
 * Represents the state of a search: idle, loading, failed with a throwable, or loaded with one
 * user chunk and one message chunk.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.SearchMessageChunk
import com.evrilin.domain.entity.SearchUserChunk

sealed class SearchResult {

    object Idle : SearchResult()

    object Loading : SearchResult()

    data class Data(
        val userChunk: SearchUserChunk,
        val messageChunk: SearchMessageChunk,
    ) : SearchResult()

    data class Error(
        val error: Throwable,
    ) : SearchResult()
}

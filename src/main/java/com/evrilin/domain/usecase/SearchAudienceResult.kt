/*
 * Models the states of an audience search: nothing requested, in progress, a chunk of users found,
 * or a failure.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.SearchUserChunk

sealed class SearchAudienceResult {
    object Idle : SearchAudienceResult()
    object Loading : SearchAudienceResult()

    data class Data(
        val userChunk: SearchUserChunk
    ) : SearchAudienceResult()

    data class Error(
        val error: Throwable
    ) : SearchAudienceResult()
}

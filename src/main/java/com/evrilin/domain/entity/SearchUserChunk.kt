/*
 * One page of user search hits, with its limiter and total count, plus a shared EMPTY value.
 */
package com.evrilin.domain.entity

data class SearchUserChunk(
    val users: List<SearchUser>,
    val limiter: Limiter,
    val total: Int,
) {
    companion object {
        val EMPTY = SearchUserChunk(
            users = listOf(),
            limiter = Limiter.NULL,
            total = 0,
        )
    }
}

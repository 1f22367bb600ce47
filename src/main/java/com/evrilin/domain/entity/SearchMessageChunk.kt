/*
 * One page of message search hits, with its limiter and total count.
 */
package com.evrilin.domain.entity

data class SearchMessageChunk(
    val messages: List<SearchMessage>,
    val limiter: Limiter,
    val total: Int,
) {
    companion object {
        /**
         * Shared empty chunk that isEmpty compares against.
         */
        val EMPTY = SearchMessageChunk(
            messages = listOf(),
            limiter = Limiter.NULL,
            total = 0,
        )
    }
}

/*
 * One message search hit, with its conversation, timestamp and match.
 */
package com.evrilin.domain.entity

data class SearchMessage(
    val id: Message.Id,
    val type: String,
    val conversation: Conversation,
    val ts: Long,
    val match: Match,
)

/*
 * Carries one message: optional id, page and user ids, a typed body, a timestamp and a sort key.
 */
package com.evrilin.data.api.dto

data class MessageDto(
    val id: Long?,
    val pageId: String,
    val userId: String,
    val type: String,
    val model: MessageModelDto,
    val timestamp: Long,
    val sortId: Long,
    val reactionsEmoji: List<String>? = null
)

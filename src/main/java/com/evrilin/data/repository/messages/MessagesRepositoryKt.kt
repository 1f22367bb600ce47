/*
 * Converts message-search DTOs into domain entities: a chunk maps every message with the
 * per-message converter below, converts its limiter and copies the total as is.
 */
@file:JvmName("MessagesRepositoryKt")

package com.evrilin.data.repository.messages

import com.evrilin.common.domain.search.findMatches
import com.evrilin.data.api.dto.SearchMessageChunkDto
import com.evrilin.data.api.dto.SearchMessageDto
import com.evrilin.data.repository.page.toEntity
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.SearchMessage
import com.evrilin.domain.entity.SearchMessageChunk
import com.evrilin.domain.entity.asLimiter
import com.evrilin.domain.toMs

fun SearchMessageChunkDto.toEntity(): SearchMessageChunk {
    return SearchMessageChunk(
        messages.map { message -> message.toEntity() },
        limiter.asLimiter(),
        total
    )
}

fun SearchMessageDto.toEntity(): SearchMessage {
    // The raw id becomes a Message.Id, the timestamp goes through toMs, and the match list comes
    // from findMatches on the HTML text.
    return SearchMessage(
        Message.Id(id),
        messageType,
        conversation.toEntity(),
        ts.toMs(),
        textAsHtml.findMatches()
    )
}

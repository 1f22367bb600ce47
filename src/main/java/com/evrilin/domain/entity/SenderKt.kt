/*
 * Builds a Sender from an agent, preferring the persona avatar, and treats a null sender as a bot.
 */
package com.evrilin.domain.entity

import com.evrilin.data.api.dto.AgentDto

fun AgentDto.asSender() = Sender(
    id = id.toString(),
    avatarUrl = personaAvatarUrl ?: avatarUrl,
)

val Sender?.isBot get() = this == null

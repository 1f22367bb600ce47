package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/**
 * The agent (page admin) who sent an outgoing message. The mapper prefers personaAvatarUrl and
 * falls back to avatarUrl.
 */
data class AgentDto(
    @Json(name = "user_id") val id: Long,
    @Json(name = "name") val name: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    @Json(name = "persona_avatar_url") val personaAvatarUrl: String? = null,
)

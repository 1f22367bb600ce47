package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/** The manager a conversation is assigned to. Only id is required. */
data class AssignedManagerDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
)

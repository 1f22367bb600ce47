package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateThreadStatusRequestDto(
    @Json(name = "subscriber_id") val userId: String,
    @Json(name = "status") val status: ConversationStatusDto
)

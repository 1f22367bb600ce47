/*
 * Carries text and an instruction for an AI edit request.
 */
package com.evrilin.data.api.dto.ai

import com.squareup.moshi.Json

data class AiAssistantEditTextRequestDto(
    @Json(name = "text")
    val text: String,

    @Json(name = "instruction")
    val instruction: String
)

/*
 * Holds the AI assistant's edited text, read from the answer key.
 */
package com.evrilin.data.api.dto.ai

import com.squareup.moshi.Json

data class AiAssistantEditTextResponseDto(
    @Json(name = "answer")
    val answer: String
)

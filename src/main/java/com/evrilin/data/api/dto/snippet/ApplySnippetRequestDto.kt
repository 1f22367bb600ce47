/*
 * Moshi request body naming the snippet to apply by its snippet_id.
 */
package com.evrilin.data.api.dto.snippet

import com.squareup.moshi.Json

data class ApplySnippetRequestDto(
    @Json(name = "snippet_id") val id: Long,
)

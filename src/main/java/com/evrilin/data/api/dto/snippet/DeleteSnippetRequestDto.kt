/*
 * Moshi request body naming the snippet to delete by its snippet_id.
 */
package com.evrilin.data.api.dto.snippet

import com.squareup.moshi.Json

data class DeleteSnippetRequestDto(
    @Json(name = "snippet_id") val id: Long,
)

/*
 * Request body carrying a snippet's title, content, type and optional id.
 */
package com.evrilin.data.api.dto.snippet

import com.squareup.moshi.Json

data class CreateOrUpdateSnippetRequestDto(
    @Json(name = "snippet_id") val id: Long?,
    @Json(name = "title") val title: String,
    @Json(name = "content") val content: String,
    @Json(name = "type") val type: String,
)

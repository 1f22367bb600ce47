/*
 * Wraps the "snippets" JSON array as a list of SnippetDto entries.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SnippetsDto(
    @Json(name = "snippets") val snippets: MutableList<SnippetDto>,
)

/*
 * Wraps the page tag list that is read from the JSON key tags.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class PageTagsDto(
    @Json(name = "tags")
    val tags: List<PageTagDto>,
)

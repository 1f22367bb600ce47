/*
 * Search result chunk with subscribers, total and an optional limiter; without @JsonClass, Moshi
 * codegen generates no adapter for it.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SearchSubscriberChunkDto(
    @Json(name = "subscribers") val subscribers: List<SearchSubscriberWrapperDto>,
    @Json(name = "total") val total: Int,
    @Json(name = "limiter") val limiter: Long? = null,
)

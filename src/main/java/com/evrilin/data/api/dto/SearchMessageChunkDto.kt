/*
 * Holds one chunk of message search hits with a total count and a nullable limiter that defaults
 * to null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SearchMessageChunkDto(
  @Json(name = "messages") val messages: List<SearchMessageDto>,
  @Json(name = "total") val total: Int,
  @Json(name = "limiter") val limiter: Long? = null,
)

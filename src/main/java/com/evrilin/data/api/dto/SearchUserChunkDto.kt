/*
 * Holds one chunk of subscriber search results under the subscribers key, with a total count and a
 * nullable limiter.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SearchUserChunkDto(
  @Json(name = "subscribers") val users: List<SearchUserWrapperDto>,
  @Json(name = "total") val total: Int,
  @Json(name = "limiter") val limiter: Long? = null,
)

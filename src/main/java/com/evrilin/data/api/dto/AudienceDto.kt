/*
 * Holds the subscriber list and a required total count, plus a nullable limiter value.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudienceDto(
    @Json(name = "subscribers") val subscribers: List<AudienceUserDto>,
    @Json(name = "limiter") val limiter: Long?,
    @Json(name = "total") val total: Int,
)

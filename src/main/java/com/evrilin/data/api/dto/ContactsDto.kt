/*
 * Moshi-generated model of one contacts page: a required subscriber list and total, plus an
 * optional limiter.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactsDto(
    @Json(name = "subscribers") val subscribers: List<ContactsSubscriberDto>,
    @Json(name = "limiter") val limiter: Long?,
    @Json(name = "total") val total: Int
)

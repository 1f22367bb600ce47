/*
 * Event payload whose accountId and deviceId default to null; data maps string keys to string
 * values.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class EventDto(
    @Json(name = "event_id") val id: Int,
    @Json(name = "account_id") val accountId: String? = null,
    @Json(name = "device_id") val deviceId: String? = null,
    @Json(name = "data") val data: Map<String, String>
)

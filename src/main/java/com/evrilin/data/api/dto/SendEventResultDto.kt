/*
 * Moshi model of a send-event reply, carrying its boolean flag.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SendEventResultDto(
    @Json(name = "event_send") val result: Boolean,
)

/*
 * Summarizes one flow: its ns and name strings, a sent count and the list of channel names.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class FlowShortDto(
    @Json(name = "ns")
    val ns: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "sent")
    val sent: Int,
    @Json(name = "channels")
    val channels: List<String>,
)

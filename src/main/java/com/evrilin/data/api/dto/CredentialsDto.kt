/*
 * Moshi reads these connection credentials; JSON user_id lands in myId, and timestamp stays a
 * String.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class CredentialsDto(
    @Json(name = "server_url") val serverUrl: String,
    @Json(name = "user_id") val myId: String,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "ws_token") val wsToken: String,
    @Json(name = "user_channel") val userChannel: String
)

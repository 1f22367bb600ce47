package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/** Body of the push token update; a null token unregisters the device. */
data class PushTokenDto(
    @Json(name = "push_token") val pushToken: String?,
)

package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/** Body of the Apple sign-in request: the device push token, if any. */
data class AppleAuthRequestDto(
    @Json(name = "push_token") val pushToken: String?,
)

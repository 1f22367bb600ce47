package com.evrilin.ui.signin.connect.tiktok.data

import com.squareup.moshi.Json

/** The TikTok OAuth path the backend hands out; the repository appends it to the base URL. */
data class TikTokOAuthUrlDto(
    @Json(name = "value") val value: String,
)

package com.evrilin.ui.signin.connect.instagram.data

import com.squareup.moshi.Json

/** The Instagram OAuth path the backend hands out; the repository appends it to the base URL. */
data class InstagramOAuthUrlDto(
    @Json(name = "value") val value: String,
)

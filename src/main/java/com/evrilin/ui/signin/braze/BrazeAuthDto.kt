package com.evrilin.ui.signin.braze

import com.squareup.moshi.Json

/** The JWT the backend signs for the Braze user. */
data class BrazeAuthDto(
    @Json(name = "token") val token: String,
)

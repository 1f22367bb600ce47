/*
 * Reads the required JSON "access_token" string into accessToken.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class GoogleAccessTokenResponseDto(
    @Json(name = "access_token")
    val accessToken: String,
)

/*
 * Carries an optional access token and push token, each defaulting to null when not given.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class GoogleAuthRequestDto(
    @Json(name = "access_token")
    val accessToken: String? = null,
    @Json(name = "push_token")
    val pushToken: String? = null,
)

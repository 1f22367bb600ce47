/*
 * Holds a required profile ID and Facebook token, plus an optional push token and auth state that
 * both default to null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class FbAuthDataDto(
    @Json(name = "profile_id")
    val profileId: String,
    @Json(name = "fb_token")
    val fbToken: String,
    @Json(name = "push_token")
    val pushToken: String? = null,
    @Json(name = "auth_state")
    val authState: String? = null,
)

package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/** The signed-in user's own profile, as the API wraps it under "profile". */
data class ProfileWrapperDto(
    @Json(name = "profile") val profile: ProfileDto,
) {
    data class ProfileDto(
        @Json(name = "user_id") val id: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "email") val email: String? = null,
        @Json(name = "avatar") val avatarUrl: String? = null,
    )
}

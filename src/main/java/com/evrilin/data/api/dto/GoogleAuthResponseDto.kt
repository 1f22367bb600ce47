/*
 * Models the two possible Google auth responses as a sealed hierarchy: a token with notification
 * credentials, or a MergeFb auth state string.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Being sealed, Credentials and MergeFb are the only subtypes callers handle.
 */
sealed class GoogleAuthResponseDto {

    @JsonClass(generateAdapter = true)
    data class Credentials(
        @Json(name = "token") val token: String,
        @Json(name = "notification_credentials") val credentials: CredentialsDto,
        @Json(name = "registration_source") val registrationSource: RegistrationSourceDto?
    ) : GoogleAuthResponseDto()

    @JsonClass(generateAdapter = true)
    data class MergeFb(
        @Json(name = "auth_state") val authState: String
    ) : GoogleAuthResponseDto()
}

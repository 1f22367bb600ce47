package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/**
 * Answer of the Apple sign-in: either the user is signed in (Credentials) or the account has to
 * be merged with a Facebook one first (MergeFb). AppleAuthResponseJsonReader picks the subtype.
 */
sealed class AppleAuthResponseDto {

    data class MergeFb(
        @Json(name = "auth_state") val authState: String,
    ) : AppleAuthResponseDto()

    data class Credentials(
        @Json(name = "token") val token: String,
        @Json(name = "credentials") val credentials: CredentialsDto,
        @Json(name = "registration_source") val registrationSource: RegistrationSourceDto? = null,
    ) : AppleAuthResponseDto()
}

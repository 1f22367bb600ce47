/*
 * Holds the required token and notification credentials plus a nullable registration source,
 * without the @JsonClass codegen annotation that the other DTOs use.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class AuthDataDto(
    @Json(name = "token") val token: String,
    @Json(name = "notification_credentials") val credentials: CredentialsDto,
    @Json(name = "registration_source") val registrationSource: RegistrationSourceDto?,
)

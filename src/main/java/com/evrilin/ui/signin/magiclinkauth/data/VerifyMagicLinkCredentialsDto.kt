/*
 * Moshi model pairing a token with notification credentials, read as the credentials object inside
 * the verify response.
 */
package com.evrilin.ui.signin.magiclinkauth.data

import com.evrilin.data.api.dto.CredentialsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyMagicLinkCredentialsDto(
	@Json(name = "token") val token: String,
	@Json(name = "notification_credentials") val notificationCredentials: CredentialsDto
)

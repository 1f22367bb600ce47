/*
 * Moshi model of the verify response: credentials plus two flags read from is_new_user and
 * has_any_account. The generated adapter rejects missing or null values for these non-null fields.
 */
package com.evrilin.ui.signin.magiclinkauth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyMagicLinkResponseDto(
	@Json(name = "credentials") val credentials: VerifyMagicLinkCredentialsDto,
	@Json(name = "is_new_user") val isNewUser: Boolean,
	@Json(name = "has_any_account") val hasAnyAccount: Boolean
)

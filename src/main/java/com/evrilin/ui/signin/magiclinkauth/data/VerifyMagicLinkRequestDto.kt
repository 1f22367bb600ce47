/*
 * Moshi request body that carries a single token under the JSON key token.
 */
package com.evrilin.ui.signin.magiclinkauth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyMagicLinkRequestDto(
	@Json(name = "token")
	val token: String
)

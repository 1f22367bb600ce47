/*
 * Moshi request body carrying an email address and a source string under the JSON keys email and
 * source.
 */
package com.evrilin.ui.signin.magiclinkauth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagicLinkRequestDto(
    @Json(name = "email")
    val email: String,
    @Json(name = "source")
    val source: String
)

/*
 * Pairs an email and a phone, either of which may be null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SufsDto(
    @Json(name = "email") val email: String?,
    @Json(name = "phone") val phone: String?
)

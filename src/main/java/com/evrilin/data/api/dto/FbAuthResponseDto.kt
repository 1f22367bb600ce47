/*
 * Reads the JSON "credentials" object into an AuthDataDto, exposed as the data property.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class FbAuthResponseDto(
    @Json(name = "credentials")
    val data: AuthDataDto,
)

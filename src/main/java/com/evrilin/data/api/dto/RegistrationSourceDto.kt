/*
 * Describes a client's platform, device and OS as three required JSON strings.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class RegistrationSourceDto(
    @Json(name = "platform") val platform: String,
    @Json(name = "device") val device: String,
    @Json(name = "os") val os: String
)

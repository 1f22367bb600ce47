/*
 * Maps the JSON boolean under logout onto the state property.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class LogoutStateDto(
    @Json(name = "logout") val state: Boolean
)

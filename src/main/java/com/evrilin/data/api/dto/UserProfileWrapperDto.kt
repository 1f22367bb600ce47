/*
 * Reads a profile that the JSON nests under the "subscriber" key.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class UserProfileWrapperDto(

    @Json(name = "subscriber") val profile: UserProfileDto,
)

/*
 * Holds the profile that the payload nests under its "subscriber" key.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SubscriberProfileWrapperDto(
    @Json(name = "subscriber")
    val profile: SubscriberProfileDto
)

/*
 * Pairs a subscriber id with a pause interval measured in seconds.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

class PauseAutomationInfoDto(
    @Json(name = "subscriber_id")
    val userId: String,
    @Json(name = "second_interval")
    val intervalSec: Long
)

/*
 * Holds the enabled flag as a JSON integer rather than a boolean.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

class SwitchSmsChannelDto(
    @Json(name = "enabled") val enabled: Int
)

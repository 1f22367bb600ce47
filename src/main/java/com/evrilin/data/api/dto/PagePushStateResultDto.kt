/*
 * Carries the mobile_push_enabled flag from a JSON response as enabled.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class PagePushStateResultDto(
    @Json(name = "mobile_push_enabled") val enabled: Boolean
)

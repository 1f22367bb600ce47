/*
 * Describes one home section read from JSON: its type and an optional contacts-limitation payload.
 */
package com.evrilin.ui.home.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeSectionDto(
    @Json(name = "type") val type: HomeSectionTypeDto,
    @Json(name = "payload") val payload: ContactsLimitationPayloadDto?,
)

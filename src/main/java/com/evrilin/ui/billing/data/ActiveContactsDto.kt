/*
 * Moshi-generated JSON model of used and limit counts for active contacts.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveContactsDto(
    @Json(name = "used") val used: Int,
    @Json(name = "limit") val limit: Int
)

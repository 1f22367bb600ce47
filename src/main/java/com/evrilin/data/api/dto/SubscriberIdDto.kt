/*
 * Carries a single required subscriber_id string in a JSON body.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SubscriberIdDto(
    @Json(name = "subscriber_id")
    val subscriberId: String
)

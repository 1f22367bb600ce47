/*
 * Wraps the current subscription; a missing or null subscription key decodes to null.
 */
package com.evrilin.ui.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentSubscriptionDto(
    @Json(name = "subscription") val subscription: SubscriptionDto?,
)

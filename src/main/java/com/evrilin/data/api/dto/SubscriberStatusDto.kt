/*
 * Maps the status strings in the payload onto enum constants, where "visitor" becomes Guest.
 */
package com.evrilin.data.api.dto

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SubscriberStatusDto {
    @Json(name = "active")
    Active,

    @Json(name = "unsubscribed")
    Unsubscribed,

    @Json(name = "no_optin")
    NoOptIn,

    @Json(name = "deleted")
    Deleted,

    @Json(name = "inactive")
    Inactive,

    @Json(name = "visitor")
    Guest,

    /**
     * Unknown has no JSON name, and SubscriberProfileDto.status also defaults to it.
     */
    @DefaultOnUnknown
    Unknown
}

/*
 * Maps subscriber status strings to enum constants, with "visitor" mapping to Guest.
 */
package com.evrilin.data.api.dto

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UserStatusDto {

    @Json(name = "active") Active,
    @Json(name = "unsubscribed") Unsubscribed,
    @Json(name = "no_optin") NoOptIn,
    @Json(name = "deleted") Deleted,
    @Json(name = "inactive") Inactive,
    @Json(name = "visitor") Guest,
    /**
     * Unknown has no wire name and is the default status in UserProfileDto.
     */
    @DefaultOnUnknown Unknown,
}

/*
 * Describes one selectable Instagram account read from JSON by a Moshi-generated adapter. Only id
 * is required; each other field becomes null when it is missing.
 */
package com.evrilin.ui.signin.connect.instagram.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstagramSelectableAccountDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "account_username") val accountUsername: String? = null,
    @Json(name = "account_profile_picture_url") val accountProfilePictureUrl: String? = null,
    @Json(name = "status") val status: Status? = null
) {
    /**
     * Maps the JSON strings not_connected and unknown; Unknown also carries the DefaultOnUnknown
     * marker.
     */
    enum class Status {
        @Json(name = "not_connected") NotConnected,
        @DefaultOnUnknown @Json(name = "unknown") Unknown
    }
}

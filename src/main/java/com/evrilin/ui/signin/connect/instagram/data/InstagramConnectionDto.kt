/*
 * Moshi model for an Instagram connection response: the account id plus a nested Instagram profile
 * whose username is required and whose avatar is optional.
 */
package com.evrilin.ui.signin.connect.instagram.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstagramConnectionDto(
    @Json(name = "account_id") val accountId: String,
    @Json(name = "instagram") val instagram: InstagramDto
) {

    @JsonClass(generateAdapter = true)
    data class InstagramDto(
        @Json(name = "username") val username: String,
        @Json(name = "avatar") val avatar: String? = null
    )
}

/*
 * Moshi model of a TikTok connection response, mapping snake_case JSON keys onto an account id and
 * a nested TikTok profile.
 */
package com.evrilin.ui.signin.connect.tiktok.data

import com.squareup.moshi.Json

data class TikTokConnectionDto(
    @Json(name = "account_id") val accountId: String,
    @Json(name = "tiktok") val tikTok: TikTok
) {

    data class TikTok(
        @Json(name = "username") val username: String,
        @Json(name = "display_name") val displayName: String?,
        @Json(name = "avatar") val avatar: String = ""
    )
}

/*
 * Wraps a list of page entries together with follower-count limits and connection and sign-in
 * URLs, all decoded from one JSON object by a Moshi-generated adapter.
 */
package com.evrilin.data.api.dto.igpages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both follower limits and the sign-in URL may be null, while isWizardEnabled falls back to false
 * when fb_ig_wizard_enabled is absent.
 */
@JsonClass(generateAdapter = true)
data class IgPageConnectionsDto(
    @Json(name = "pages") val pages: List<IgPageConnectionDto>,
    @Json(name = "min_followers_count_to_connect") val minFollowersCount: Long?,
    @Json(name = "max_followers_count_to_connect") val maxFollowersCount: Long?,
    @Json(name = "connect_ig_bot_url") val fensaLiaBotUrl: String,
    @Json(name = "connect_ig_bot_web_url") val fensaLiaWebBotUrl: String,
    @Json(name = "sign_in_url_instagram") val wizardUrl: String?,
    @Json(name = "fb_ig_wizard_enabled") val isWizardEnabled: Boolean = false,
)

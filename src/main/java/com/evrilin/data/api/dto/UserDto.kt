/*
 * Moshi model of a user as the API sends it: only user_id lacks a default, status defaults to
 * Unknown, the pause timestamp to 0, and every other field to null.
 */
package com.evrilin.data.api.dto

import com.evrilin.ui.livechat.common.data.ConversationLabelDto
import com.squareup.moshi.Json

data class UserDto(
    @Json(name = "user_id") val id: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "avatar") val avatarUrl: String? = null,
    @Json(name = "status") val status: UserStatusDto = UserStatusDto.Unknown,
    @Json(name = "gender") val gender: UserGenderDto? = null,
    @Json(name = "labels") val labels: List<ConversationLabelDto>? = null,
    @Json(name = "phone_country_code") val phoneCountryCode: String? = null,
    @Json(name = "ts_automation_paused_until") val automationPausedUntil: Long? = 0,
)

/*
 * Moshi model for a subscriber profile keyed by user_id, with an optional name, title, avatar,
 * labels and phone country code.
 */
package com.evrilin.data.api.dto

import com.evrilin.ui.livechat.common.data.ConversationLabelDto
import com.squareup.moshi.Json

/**
 * Only id lacks a default, so an object holding just user_id still yields status Unknown and
 * automationPausedUntil 0.
 */
internal data class SubscriberDto(
    @Json(name = "user_id")
    val id: String,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "avatar")
    val avatarUrl: String? = null,
    @Json(name = "status")
    val status: SubscriberStatusDto = SubscriberStatusDto.Unknown,
    @Json(name = "gender")
    val gender: SubscriberGenderDto? = null,
    @Json(name = "labels")
    val labels: List<ConversationLabelDto>? = null,
    @Json(name = "phone_country_code")
    val phoneCountryCode: String? = null,
    @Json(name = "ts_automation_paused_until")
    val automationPausedUntil: Long? = 0,
)

/*
 * Moshi model for one subscriber in a search result, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/**
 * id, nameAsHtml and tsAdded have no default, so they must appear in the JSON; other fields fall
 * back to null, Unknown status or 0.
 */
data class SearchSubscriberDto(
    @Json(name = "subscriber_id")
    val id: String,
    @Json(name = "name")
    val nameAsHtml: String,
    @Json(name = "avatar")
    val avatarUrl: String? = null,
    @Json(name = "status")
    val status: SubscriberStatusDto = SubscriberStatusDto.Unknown,
    @Json(name = "gender")
    val gender: SubscriberGenderDto? = null,
    @Json(name = "ts_added")
    val tsAdded: Long,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "ts_automation_paused_until")
    val automationPausedUntil: Long? = 0,
)

/*
 * Moshi model of one user from a search response; status defaults to Unknown and most optional
 * fields to null when their keys are absent.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/**
 * automationPausedUntil is nullable but defaults to 0, so a missing key yields 0 while an explicit
 * JSON null yields null.
 */
data class SearchUserDto(
    @Json(name = "subscriber_id")
    val id: String,
    @Json(name = "name")
    val nameAsHtml: String,
    @Json(name = "avatar")
    val avatarUrl: String? = null,
    @Json(name = "status")
    val status: UserStatusDto = UserStatusDto.Unknown,
    @Json(name = "gender")
    val gender: UserGenderDto? = null,
    @Json(name = "ts_added")
    val tsAdded: Long,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "ts_automation_paused_until")
    val automationPausedUntil: Long? = 0,
)

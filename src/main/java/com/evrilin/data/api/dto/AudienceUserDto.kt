/*
 * Describes one subscriber, where only id and ts_added must be present. A missing status falls
 * back to UserStatusDto.Unknown, and the other missing fields become null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudienceUserDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "avatar") val avatarUrl: String? = null,
    @Json(name = "status") val status: UserStatusDto = UserStatusDto.Unknown,
    @Json(name = "gender") val gender: UserGenderDto? = null,
    @Json(name = "ts_added") val tsAdded: Long,
)

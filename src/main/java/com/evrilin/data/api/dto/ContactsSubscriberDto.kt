/*
 * Moshi-generated model of one contact, where only "id" and "ts_added" must be present and the
 * other fields take their defaults when absent.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactsSubscriberDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "avatar") val avatarUrl: String? = null,
    @Json(name = "status") val status: SubscriberStatusDto = SubscriberStatusDto.Unknown,
    @Json(name = "gender") val gender: SubscriberGenderDto? = null,
    @Json(name = "ts_added") val tsAdded: Long
)

/*
 * Describes the subscriber profile JSON read with Moshi, where each annotation maps a payload key
 * onto a property, including nested tag, sequence, field, folder and channel lists. The channel
 * list uses the domain type ChannelBo instead of a DTO.
 */
package com.evrilin.data.api.dto

import com.evrilin.domain.entity.ChannelBo
import com.squareup.moshi.Json

/**
 * automationPausedUntil is nullable but defaults to 0L, so a missing key and an explicit null are
 * kept apart.
 */
data class SubscriberProfileDto(
    @Json(name = "user_id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "avatar")
    val avatarUrl: String? = null,
    @Json(name = "status")
    val status: SubscriberStatusDto = SubscriberStatusDto.Unknown,
    @Json(name = "gender")
    val gender: SubscriberGenderDto? = null,
    @Json(name = "ts_automation_paused_until")
    val automationPausedUntil: Long? = 0L,
    @Json(name = "timezone")
    val timezone: String,
    @Json(name = "shopifyFields")
    val shopifyFields: ShopifyFieldsDto? = null,
    @Json(name = "tags")
    val tags: List<SubscriberTagDto>,
    @Json(name = "sequences")
    val sequences: List<SequenceWrapperDto>?,
    @Json(name = "systemFields")
    val sufs: SufsDto,
    @Json(name = "customFields")
    val cufs: List<CufDto>,
    @Json(name = "cufFolders")
    val cufFolders: List<CufFolderDto>?,
    @Json(name = "channels")
    val channels: List<ChannelBo>,
    @Json(name = "optin_source")
    val optInSource: String,
)

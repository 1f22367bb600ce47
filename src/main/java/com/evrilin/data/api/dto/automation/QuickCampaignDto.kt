/*
 * One quick campaign parsed from JSON, with its promo content nested as PromoInfoDto.
 */
package com.evrilin.data.api.dto.automation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Key quick_campaign_id maps to id; a missing or null promoInfo or channels list fails parsing.
 */
@JsonClass(generateAdapter = true)
data class QuickCampaignDto(
    @Json(name = "quick_campaign_id")
    val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "channels") val channels: List<String>,
    @Json(name = "is_pro") val isPro: Boolean,
    @Json(name = "promo_info") val promoInfo: PromoInfoDto
)

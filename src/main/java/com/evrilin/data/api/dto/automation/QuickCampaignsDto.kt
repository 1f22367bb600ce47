/*
 * Wraps the quick_campaigns JSON array, parsed into a list of QuickCampaignDto.
 */
package com.evrilin.data.api.dto.automation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickCampaignsDto(
    @Json(name = "quick_campaigns") val quickCampaigns: List<QuickCampaignDto>
)

/*
 * Wraps a single QuickCampaignDto under the quick_campaign key of a JSON response.
 */
package com.evrilin.data.api.dto.automation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickCampaignResponseDto(
    @Json(name = "quick_campaign") val quickCampaign: QuickCampaignDto
)

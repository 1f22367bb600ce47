package com.evrilin.data.api.dto.automation

import com.squareup.moshi.Json

/**
 * Request DTO for creating a new flow from a quick campaign.
 *
 * @param campaignId The ID of the quick campaign
 */
data class CreateFlowByQuickCampaignRequestDto(
    @Json(name = "quick_campaign_id")
    val campaignId: Long,
)

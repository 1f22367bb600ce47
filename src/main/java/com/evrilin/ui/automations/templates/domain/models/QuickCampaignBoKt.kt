/*
 * Converts a quick campaign transfer object into its business model, reusing the promo info mapper
 * for the nested promo info.
 */
package com.evrilin.ui.automations.templates.domain.models

import com.evrilin.data.api.dto.automation.QuickCampaignDto
import com.evrilin.design.value.toColorValueHexOrNull
import com.evrilin.domain.entity.ChannelId

/**
 * A missing background color stays null, and each raw channel value becomes one ChannelId, in the
 * same order.
 */
fun QuickCampaignDto.toBo(): QuickCampaignBo = QuickCampaignBo(
    id = id,
    title = title,
    description = description,
    imageUrl = imageUrl,
    backgroundColor = backgroundColor?.toColorValueHexOrNull(),
    channelIds = channels.map { ChannelId.of(it) },
    isPro = isPro,
    promoInfo = promoInfo.toBo(),
)

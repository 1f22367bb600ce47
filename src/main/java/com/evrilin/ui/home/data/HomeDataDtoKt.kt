/*
 * Converts home data transfer objects into domain objects. Nullable sections pass through as null,
 * while flags and setup booleans are copied as given.
 */
@file:JvmName("HomeDataDtoKt")

package com.evrilin.ui.home.data

import com.evrilin.data.api.dto.flow.IgPostDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.base.data.toBo
import com.evrilin.ui.automations.common.domain.LocalAutomationType
import com.evrilin.ui.home.domain.HomeDataBo

/**
 * A missing about block, campaign list or WhatsApp list stays null. Unrecognized WhatsApp names
 * are dropped, so ["keywords", "other"] becomes a one-element list.
 */
fun HomeDataDto.toBo(): HomeDataBo {
    return HomeDataBo(
        about = about?.toBo(),
        flags = flags.toBo(),
        igCampaigns = instagramCampaigns?.posts?.map(IgPostDto::toBo),
        igDefaultReplyConfigured = instagramDefaultReplyConfigured,
        igFollowToDmConfigured = instagramFollowToDmConfigured,
        waAutomations = whatsAppAutomations?.mapNotNull(String::toWhatsAppAutomation)
    )
}

fun HomeDataDto.About.toBo(): HomeDataBo.About {
    return HomeDataBo.About(
        activeFlowsCount = activeFlowsCount,
        channelIds = channels.map(ChannelId.Companion::of),
        userName = userName
    )
}

fun HomeDataDto.Flags.toBo(): HomeDataBo.Flags {
    return HomeDataBo.Flags(
        isTemplatesEntryPointEnabled = isTemplatesEntryPointEnabled
    )
}

/**
 * Matching is exact and case-sensitive, so "Keywords" returns null just like any unknown name.
 */
fun String.toWhatsAppAutomation(): LocalAutomationType? {
    return when (this) {
        "keywords" -> LocalAutomationType.WHATSAPP_KEYWORDS
        else -> null
    }
}

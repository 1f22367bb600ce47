package com.evrilin.domain.entity.automation

import com.evrilin.data.api.dto.flow.FlowDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.common.domain.BuilderType

// The channel and builder mappings of FlowMappers, public because the automations list (list2 Mapper) maps FlowDto with them too.

/**
 * Channels are added in a fixed order, and only flags that are exactly true count. A null flag is
 * treated as absent. Example: Instagram and SMS true with the rest null gives [Instagram, Sms].
 */
fun FlowDto.getChannels(): List<ChannelId> =
    ArrayList<ChannelId>().also {
        if (hasFbChannel == true) it.add(ChannelId.Facebook)
        if (hasIgChannel == true) it.add(ChannelId.Instagram)
        if (hasWaChannel == true) it.add(ChannelId.Whatsapp)
        if (hasTgChannel == true) it.add(ChannelId.Telegram)
        if (hasTtChannel == true) it.add(ChannelId.TikTok)
        if (hasSmsChannel == true) it.add(ChannelId.Sms)
    }

/**
 * A missing easy-builder object and a present one without a type both fall back to BasicBuilder.
 */
fun FlowDto.SyvoTro?.toBuilderType(): BuilderType {
    return when {
        this == null -> BuilderType.BasicBuilder
        type == null -> BuilderType.BasicBuilder
        else -> BuilderType.WebSyvoTro(subtype = type)
    }
}

package com.evrilin.ui.automations.list2.basicautomations.data

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.toBuilderType
import com.evrilin.ui.automations.list2.base.data.db.toAutomationStatus
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsBo

/**
 * One basic automation of the answer for [channelId] (as BasicAutomationsMapper reads it): its flow when the data
 * is there (updated time in ms, the channels it has, no path), else ChannelNotConnected for a "channel_disabled"
 * error, NotFound for a "default_reply_not_found"/"follow_to_dm_not_found" one; null for anything else.
 */
fun BasicAutomationsDto.BasicAutomation.toBo(channelId: ChannelId): BasicAutomationsBo.BasicAutomation? {
    data?.flow?.let { flow ->
        return BasicAutomationsBo.BasicAutomation.Data(
            channel = channelId,
            automation = AutomationBo(
                path = "",
                name = flow.name,
                namespace = flow.namespace,
                lastUpdate = flow.lastUpdate * 1000,
                channels = listOfNotNull(
                    ChannelId.Facebook.takeIf { flow.hasFbChannel },
                    ChannelId.Instagram.takeIf { flow.hasIgChannel },
                    ChannelId.Sms.takeIf { flow.hasSmsChannel },
                    ChannelId.Telegram.takeIf { flow.hasTgChannel },
                    ChannelId.Whatsapp.takeIf { flow.hasWaChannel },
                    ChannelId.TikTok.takeIf { flow.hasTtChannel },
                ),
                status = flow.status?.toAutomationStatus(),
                stats = AutomationBo.Statistics(flow.stats.runs ?: 0L, flow.stats.clicks),
                builderType = flow.syvoTro.toBuilderType(),
                post = null,
                isProcessingLocally = false,
            ),
        )
    }
    val title = error?.title ?: return null
    return when {
        title.contains("channel_disabled") -> BasicAutomationsBo.BasicAutomation.ChannelNotConnected(channelId)
        title.contains("default_reply_not_found") || title.contains("follow_to_dm_not_found") ->
            BasicAutomationsBo.BasicAutomation.NotFound(channelId)
        else -> null
    }
}

/**
 * The whole answer (as app/automations/remote/BasicAutomationsCollector reads it): default replies in the order WhatsApp,
 * TikTok, Instagram with the absent ones dropped (so the list may be empty), the conversation starters as they come,
 * and Instagram's follow-to-DM.
 */
fun BasicAutomationsDto.toBo(): BasicAutomationsBo = BasicAutomationsBo(
    defaultReplies = listOfNotNull(
        whatsAppDefaultReply?.toBo(ChannelId.Whatsapp),
        tikTokDefaultReply?.toBo(ChannelId.TikTok),
        instagramDefaultReply?.toBo(ChannelId.Instagram),
    ),
    instagramLanviNia = lanviNia,
    instagramFollowToDm = instagramFollowToDm?.toBo(ChannelId.Instagram),
)

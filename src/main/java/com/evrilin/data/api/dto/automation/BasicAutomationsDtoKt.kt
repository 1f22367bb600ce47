/*
 * Converts the basic-automations API payload into its business object by passing each channel's
 * optional default reply, the Instagram follow-to-DM part and lanviNia through separately imported
 * mappers. A default reply becomes data, a not-connected state, a not-found state or null, decided
 * first by the DTO's data and then by substrings of its error title.
 */
package com.evrilin.data.api.dto.automation

import com.evrilin.data.api.dto.defaultreply.DefaultReplyDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.toDefaultReplyTypeBo
import com.evrilin.domain.entity.automation.toEntity
import com.evrilin.domain.entity.automation.toReplyFrequency
import com.evrilin.ui.automations.base.domain.BasicAutomationsBo
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo
import com.evrilin.ui.automations.defaultreply.DefaultReplyBo
import com.evrilin.ui.automations.list2.basicautomations.data.toBo as toBasicAutomationBo
import com.evrilin.ui.automations.starters.base.domain.toBo as toLanviNiaBo

/**
 * Absent nullable parts map to null, while lanviNia is converted without a null check.
 */
internal fun BasicAutomationsDto.toBo(): BasicAutomationsBo {
    return BasicAutomationsBo(
        whatsAppDefaultReply = whatsAppDefaultReply?.toBo(),
        tikTokDefaultReply = tikTokDefaultReply?.toBo(),
        instagramDefaultReply = instagramDefaultReply?.toBo(),
        instagramFollowToDm = instagramFollowToDm?.toBasicAutomationBo(ChannelId.Instagram),
        instagramLanviNia = lanviNia.toLanviNiaBo()
    )
}

/**
 * Data wins over any error, so a DTO with data and an error titled channel_disabled still yields
 * Data. An unmatched title, or no data and no error, yields null.
 */
fun DefaultReplyDto.toBo(): DefaultReplyBo? = when {
    data != null -> DefaultReplyBo.Data(data.toTriggerableFlow())
    error?.title?.contains("channel_disabled") == true -> DefaultReplyBo.ChannelNotConnected
    error?.title?.contains("default_reply_not_found") == true -> DefaultReplyBo.NotFound
    else -> null
}

fun DefaultReplyDto.Data.toTriggerableFlow(): TriggerableFlowBo {
    return TriggerableFlowBo(
        flow = flow.toEntity(),
        trigger = TriggerBo.DefaultReply(
            isEnabled = enabled,
            type = type.toReplyFrequency(),
            skipStoryReplies = skipStoryReplies
        )
    )
}

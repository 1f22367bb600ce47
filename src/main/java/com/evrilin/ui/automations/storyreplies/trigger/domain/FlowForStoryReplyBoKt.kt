/*
 * Maps the story-reply response into domain objects. The flow goes through toEntity, and the
 * trigger's status, channel, condition and covered area are each parsed from raw fields with of or
 * parse. The id, keywords and story id are copied across unchanged.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain

import com.evrilin.data.api.dto.storyreplies.FlowForStoryReplyDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.StoryTypeParser
import com.evrilin.domain.entity.automation.WidgetStatus
import com.evrilin.domain.entity.automation.of
import com.evrilin.domain.entity.automation.toEntity

fun FlowForStoryReplyDto.toBo() = FlowForStoryReplyBo(
    flow = flow.toEntity(),
    storyReply = FlowTrigger.StoryReply(
        id = storyReply.id,
        status = WidgetStatus.of(storyReply.status),
        channelId = ChannelId.of(storyReply.channel),
        keywords = storyReply.data.keywords,
        condition = StoryReplyConditionBo.of(
            value = storyReply.data.keywordsCondition,
        ),
        coveredArea = StoryTypeParser.parse(
            storyReply.data.storySelectType,
        ),
        storyId = storyReply.data.storyId,
    ),
)

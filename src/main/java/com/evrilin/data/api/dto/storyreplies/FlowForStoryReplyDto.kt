/*
 * Pairs a flow with its story reply trigger in one JSON object, reusing FlowDto and the nested
 * StoryReply type.
 */
package com.evrilin.data.api.dto.storyreplies

import com.evrilin.data.api.dto.flow.FlowDto
import com.evrilin.data.api.dto.flow.FlowTriggersDto
import com.squareup.moshi.Json

data class FlowForStoryReplyDto(
    @Json(name = "flow")
    val flow: FlowDto,
    @Json(name = "story_reply")
    val storyReply: FlowTriggersDto.Widget.StoryReply
)

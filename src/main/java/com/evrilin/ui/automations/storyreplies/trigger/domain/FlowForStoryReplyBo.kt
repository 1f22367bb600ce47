/*
 * Pairs a flow entity with its story-reply trigger, as built from the create-or-update response.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain

import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger

data class FlowForStoryReplyBo(
    val flow: FlowEntity,
    val storyReply: FlowTrigger.StoryReply,
)

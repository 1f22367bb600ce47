/*
 * Derives which stories a story-reply trigger covers from its covered area and its story id.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain

import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.FlowTrigger.StoryReply.CoveredArea

val FlowTrigger.StoryReply.spec: StoryReplyTriggerSpec
    get() = when (coveredArea) {
        CoveredArea.ALL_STORIES -> StoryReplyTriggerSpec.AllStories
        CoveredArea.SPECIFIC_STORY -> {
            // A specific-story trigger whose storyId is null falls back to AllStories instead of
            // failing.
            storyId?.let { StoryReplyTriggerSpec.SpecificStory(it) }
                ?: StoryReplyTriggerSpec.AllStories
        }
    }

/*
 * Builds a draft Instagram feed-comment trigger from a post-selection spec. The keyword filters
 * start empty, and the spec's covered area is copied across.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.presentation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.WidgetStatus
import com.evrilin.ui.automations.fennoza.trigger.base.domain.FeedCommentTriggerSpec

fun createFennoZaTrigger(triggerSpec: FeedCommentTriggerSpec): FlowTrigger.FeedComment {
    return FlowTrigger.FeedComment(
        id = NO_ID,
        status = WidgetStatus.Draft,
        channelId = ChannelId.Instagram,
        postData = when (triggerSpec) {
            // AllPosts and NextPost name no particular post, so they give null postData. Only
            // SpecificPost supplies its own postData.
            FeedCommentTriggerSpec.AllPosts -> null
            FeedCommentTriggerSpec.NextPost -> null
            is FeedCommentTriggerSpec.SpecificPost -> triggerSpec.postData
        },
        excludedKeywords = emptyList(),
        includedKeywords = emptyList(),
        coveredArea = triggerSpec.coveredArea
    )
}

/**
 * Id given to every trigger that createFennoZaTrigger builds.
 */
const val NO_ID = -1L

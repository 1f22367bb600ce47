/*
 * Maps a feed-comment trigger's covered area to the spec shown for it.
 */
package com.evrilin.ui.automations.fennoza.trigger.base.domain

import com.evrilin.domain.entity.automation.FlowTrigger.FeedComment

/**
 * A SPECIFIC_POST trigger without postData falls back to AllPosts instead of failing.
 */
fun FeedComment.getSpec(): FeedCommentTriggerSpec = when (coveredArea) {
    FeedComment.CoveredArea.ALL_POSTS -> FeedCommentTriggerSpec.AllPosts
    FeedComment.CoveredArea.SPECIFIC_POST -> postData?.let { FeedCommentTriggerSpec.SpecificPost(it) }
        ?: FeedCommentTriggerSpec.AllPosts
    FeedComment.CoveredArea.NEXT_POST -> FeedCommentTriggerSpec.NextPost
}

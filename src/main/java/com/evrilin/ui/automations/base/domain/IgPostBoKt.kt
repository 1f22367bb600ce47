package com.evrilin.ui.automations.base.domain

import com.evrilin.domain.entity.automation.FlowTrigger

/**
 * Link, caption and the two counts are not carried over.
 */
internal fun IgPostBo.toPostData(): FlowTrigger.FeedComment.PostData {
    return FlowTrigger.FeedComment.PostData(
        postId = id,
        type = mediaType,
        mediaUrl = mediaUrl,
        timestamp = timestamp,
        raw = rawData
    )
}

/*
 * Copies an IgPostBo's id, media type, URL, timestamp and raw data into a feed-comment trigger's
 * PostData, dropping caption, permalink and counts.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.domain.entity.automation.FlowTrigger

internal fun IgPostBo.toPostData(): FlowTrigger.FeedComment.PostData {
    return FlowTrigger.FeedComment.PostData(
        id = id,
        mediaType = mediaType,
        mediaUrl = mediaUrl,
        timestamp = timestamp,
        rawData = rawData
    )
}

package com.evrilin.ui.livechat3.conversation.presentation.attachments

import com.evrilin.ui.livechat3.conversation.domain.RecentBo

/**
 * A Flow's name becomes its view title; neither branch produces a MessageTemplate.
 */
fun RecentBo.toVs(): RecentVs = when (this) {
    is RecentBo.Flow -> RecentVs.Flow(namespace, name)
    is RecentBo.CannedResponse -> RecentVs.CannedResponse(id, title)
}

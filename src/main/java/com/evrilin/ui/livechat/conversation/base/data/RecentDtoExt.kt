package com.evrilin.ui.livechat.conversation.base.data

import com.evrilin.ui.livechat.conversation.base.domain.RecentBo

/**
 * Only the content reaches RecentBo; id, pageId, timestamp and channelId are dropped (as in the
 * third live chat's RecentDto.toBo).
 */
fun RecentDto.toBo(): RecentBo = when (val c = content) {
    is RecentDto.Content.CannedResponse -> RecentBo.CannedResponse(c.id, c.title)
    is RecentDto.Content.Flow -> RecentBo.Flow(c.namespace, c.name)
}

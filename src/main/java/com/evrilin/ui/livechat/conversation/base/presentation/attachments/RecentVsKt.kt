/*
 * Converts domain recents into view states; flows carry their domain name over as the title.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.attachments

import com.evrilin.ui.livechat.conversation.base.domain.RecentBo

fun RecentBo.toVs(): RecentVs = when (this) {
    is RecentBo.CannedResponse -> RecentVs.CannedResponse(id, title)
    is RecentBo.Flow           -> RecentVs.Flow(namespace, name)
}

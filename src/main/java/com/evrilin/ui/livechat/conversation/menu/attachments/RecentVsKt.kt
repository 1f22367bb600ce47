/*
 * Turns a RecentBo into a RecentVs, keeping namespace and name for flows and id and title for
 * canned responses.
 */
package com.evrilin.ui.livechat.conversation.menu.attachments

import com.evrilin.ui.livechat.conversation.base.domain.RecentBo

fun RecentBo.toVs(): RecentVs {
    return when (this) {
        is RecentBo.Flow -> RecentVs.Flow(namespace, name)
        is RecentBo.CannedResponse -> RecentVs.CannedResponse(id, title)
    }
}

/*
 * Builds shareable text for a conversation: a thread link formatted from page id, user id and
 * channel name, embedded with user and account names.
 */
package com.evrilin.ui.livechat.conversation

import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation

fun Conversation.toShareLink(accountName: String, channelId: ChannelId): TextValue {
    val userName = user.name
    // The link is itself a resource TextValue, nested as the third argument of the outer sharing
    // pattern.
    val link = R.string.href_thread_share.toTextValueResource(
        id.pageId.asStringId(),
        id.userId.asStringId(),
        channelId.name,
    )

    return R.string.share_thread_text_pattern.toTextValueResource(userName, accountName, link)
}

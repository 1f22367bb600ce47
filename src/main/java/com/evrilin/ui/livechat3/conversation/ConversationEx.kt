/*
 * Turns a conversation into localized share text by filling a string pattern with the user's name,
 * the account name and a nested thread link.
 */
package com.evrilin.ui.livechat3.conversation

import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation

/**
 * The nested link takes the page id, user id and channel name, in that order.
 */
fun Conversation.toShareLink(
    accountName: String,
    channelId: ChannelId,
): TextValue = R.string.share_thread_text_pattern.toTextValueResource(
    user.name,
    accountName,
    R.string.href_thread_share.toTextValueResource(
        id.pageId.asStringId(),
        id.userId.asStringId(),
        channelId.name,
    )
)

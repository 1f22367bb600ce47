/*
 * Builds string keys and share text for chat messages, and reads the clientId back out of a key.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message

/**
 * The key joins id and blockIndex, with a clientId prefix only when one is set.
 */
val Message.viewStateId: String
    get() = if (clientId != null) {
        "clientId={$clientId};id={${id.extract()}};blockIndex={$blockIndex}"
    } else {
        "id={${id.extract()}};blockIndex={$blockIndex}"
    }

/**
 * For "clientId={abc};id={5};blockIndex={0}" this returns "abc"; keys without the prefix give
 * null.
 */
fun clientIdFromViewStateId(viewStateId: String): String? = Regex("^clientId=\\{(.[^}]*)\\};").find(viewStateId)?.groupValues?.getOrNull(1)

/**
 * The share text fills in the user and account names around a link built from the page id, user
 * id, channel name and message id.
 */
fun Message.Id.toShareLink(
    conversationId: Conversation.Id,
    accountName: String,
    userName: String,
    channelId: ChannelId,
): TextValue = R.string.share_message_text_pattern.toTextValueResource(
    userName,
    accountName,
    R.string.href_message_share.toTextValueResource(
        conversationId.pageId.asStringId(),
        conversationId.userId.asStringId(),
        channelId.name,
        extract()
    )
)

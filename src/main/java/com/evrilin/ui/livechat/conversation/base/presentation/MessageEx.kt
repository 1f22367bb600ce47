package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message

/**
 * List key: with a client id the key starts with "clientId={...};", the form
 * clientIdFromViewStateId parses. Without one it is "id={...};blockIndex={...}".
 */
val Message.viewStateId: String
    get() {
        // Copied to a local so the null check below smart-casts.
        val clientId = clientId
        return if (clientId != null) {
            "clientId={$clientId};id={${id.extract()}};blockIndex={$blockIndex}"
        } else {
            "id={${id.extract()}};blockIndex={$blockIndex}"
        }
    }

// Extracts the client id from a view state id built by viewStateId, or null if it has none.
fun clientIdFromViewStateId(viewStateId: String): String? =
    Regex("^clientId=\\{(.[^}]*)\\};")
        .find(viewStateId)
        ?.groupValues
        ?.getOrNull(1)

fun Message.Id.toShareLink(
    conversationId: Conversation.Id,
    accountName: String,
    userName: String,
    channelId: ChannelId,
): TextValue {
    val href = R.string.href_message_share.toTextValueResource(
        conversationId.pageId.asStringId(),
        conversationId.userId.asStringId(),
        channelId.name,
        extract(),
    )
    return R.string.share_message_text_pattern.toTextValueResource(userName, accountName, href)
}

/*
 * Holds the immutable values for one text message item that implements InLiveChatMessageVs, adding
 * the shown text and an optional reply.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.text.`in`

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat3.conversation.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.reply.MessageReplyVs

/**
 * Only id, messageId and text must be given; reactions, meta and reply default to null.
 */
data class InTextItemVs(
    override val id: String,
    override val messageId: Long,
    override val reactions: String? = null,
    override val meta: MessageMetaVs? = null,
    val text: TextValue2,
    val reply: MessageReplyVs? = null,
) : InLiveChatMessageVs

/*
 * Immutable data class for a text message item of the InLiveChatMessageVs kind: id, message id and
 * text, plus optional reactions, meta and reply; equality and copy cover every constructor field.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.text.`in`

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.reply.MessageReplyVs

data class InTextItemVs(
    override val id: String,
    override val messageId: Long,
    override val reactions: String? = null,
    override val meta: MessageMetaVs? = null,
    val text: TextValue2,
    val reply: MessageReplyVs? = null,
) : InLiveChatMessageVs

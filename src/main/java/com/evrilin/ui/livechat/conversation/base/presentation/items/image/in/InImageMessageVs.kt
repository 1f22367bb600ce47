/*
 * Describes an incoming image message in the chat, pairing the image state with the message ids
 * and reaction text.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image.`in`

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.ImageMessageVs

data class InImageMessageVs(
    override val id: String,
    override val messageId: Long,
    override val reactions: String?,
    val imageMessage: ImageMessageVs,
) : InLiveChatMessageVs {
    /**
     * Copied from the image state once, when the object is built.
     */
    override val meta: MessageMetaVs? = imageMessage.meta
}

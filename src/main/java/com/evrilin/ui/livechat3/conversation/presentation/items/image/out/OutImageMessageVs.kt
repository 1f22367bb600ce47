/*
 * Holds the view state of an outgoing image message. The common OutLiveChatMessageVs fields come
 * from the constructor, and the image content sits in an ImageMessageVs from which meta is read.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.image.out

import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.image.ImageMessageVs

data class OutImageMessageVs(
    override val id: String,
    override val messageId: Long,
    override val isBotMessage: Boolean,
    override val reactions: String?,
    override val avatar: MessageAvatarVs?,
    val imageMessage: ImageMessageVs
) : OutLiveChatMessageVs {
    /**
     * Read from imageMessage when the object is built. As a body property it is left out of
     * equals, hashCode, toString and componentN. copy() reads it again from the new imageMessage.
     */
    override val meta: MessageMetaVs? = imageMessage.meta
}

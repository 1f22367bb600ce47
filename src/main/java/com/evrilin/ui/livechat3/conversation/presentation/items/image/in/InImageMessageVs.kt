/*
 * Pairs an incoming message's ids and reactions with its image content.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.image.`in`

import com.evrilin.ui.livechat3.conversation.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.image.ImageMessageVs

data class InImageMessageVs(
    override val id: String,
    override val messageId: Long,
    override val reactions: String?,
    val imageMessage: ImageMessageVs,
): InLiveChatMessageVs {
    /**
     * Not a constructor parameter: copied from imageMessage at construction, so equals and copy
     * ignore it.
     */
    override val meta: MessageMetaVs? = imageMessage.meta
}

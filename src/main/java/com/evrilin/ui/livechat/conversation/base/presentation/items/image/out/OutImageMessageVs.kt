/*
 * Holds the display state of an outgoing image message in the live chat, joining the shared
 * message fields with an image payload.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image.out

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.ImageMessageVs

data class OutImageMessageVs(
    override val id: String,
    override val messageId: Long,
    override val isBotMessage: Boolean,
    override val reactions: String?,
    override val avatar: MessageAvatarVs?,
    val imageMessage: ImageMessageVs,
) : OutLiveChatMessageVs {

    /**
     * Meta is copied from imageMessage once, at construction, so it always matches the image
     * payload it was built from.
     */
    override val meta: MessageMetaVs? = imageMessage.meta
}

/*
 * Holds the display state of an incoming video message: the shared incoming-message fields plus a
 * nullable video URL.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.video.`in`

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs

data class InVideoMessageVs(
    override val id: String,
    override val messageId: Long,
    override val meta: MessageMetaVs?,
    override val reactions: String? = null,
    val url: String?
) : InLiveChatMessageVs

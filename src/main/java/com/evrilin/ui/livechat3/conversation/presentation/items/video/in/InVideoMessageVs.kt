/*
 * Holds the view state of an incoming video message: the id, message id, optional metadata and
 * reactions from the shared incoming-message contract, plus a nullable video URL.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.video.`in`

import com.evrilin.ui.livechat3.conversation.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs

data class InVideoMessageVs(
    override val id: String,
    override val messageId: Long,
    override val meta: MessageMetaVs?,
    override val reactions: String? = null,
    val url: String?,
) : InLiveChatMessageVs

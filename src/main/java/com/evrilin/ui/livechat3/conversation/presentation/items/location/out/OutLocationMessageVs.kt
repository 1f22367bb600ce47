/*
 * State of an outgoing location message: the shared outgoing item fields plus the location to
 * show.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.location.out

import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.location.LocationVs

/**
 * Only reactions has a default. meta, avatar and isBotMessage must be passed, though meta and
 * avatar may be null.
 */
data class OutLocationMessageVs(
    override val id: String,
    override val reactions: String? = null,
    override val meta: MessageMetaVs?,
    override val messageId: Long,
    override val isBotMessage: Boolean,
    override val avatar: MessageAvatarVs?,
    val location: LocationVs
) : OutLiveChatMessageVs

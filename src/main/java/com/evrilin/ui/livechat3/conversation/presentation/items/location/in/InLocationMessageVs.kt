/*
 * Holds the view state for one incoming location message: the id, messageId, meta and reactions
 * required by InLiveChatMessageVs, plus the location shown in the bubble. Meta defaults to null,
 * so callers may omit it.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.location.`in`

import com.evrilin.ui.livechat3.conversation.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.location.LocationVs

data class InLocationMessageVs(
    override val id: String,
    override val messageId: Long,
    override val meta: MessageMetaVs? = null,
    override val reactions: String?,
    val location: LocationVs,
) : InLiveChatMessageVs

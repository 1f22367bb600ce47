/*
 * Holds the immutable view state of an incoming location message; InLocationMessageItem reads
 * messageId, meta, reactions and location from it.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.location.`in`

import com.evrilin.ui.livechat.conversation.base.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.LocationVs

/**
 * Only meta has a default (null), so callers must always pass reactions, even as null.
 */
data class InLocationMessageVs(
    override val id: String,
    override val messageId: Long,
    override val meta: MessageMetaVs? = null,
    override val reactions: String?,
    val location: LocationVs,
) : InLiveChatMessageVs

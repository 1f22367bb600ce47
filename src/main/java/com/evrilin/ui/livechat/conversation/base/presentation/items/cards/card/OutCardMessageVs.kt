package com.evrilin.ui.livechat.conversation.base.presentation.items.cards.card

import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.OutLiveChatMessageVs

/**
 * Outgoing single-card message. meta defaults to the card's own meta, which works because obraVio
 * is declared before it; passing null explicitly leaves meta empty.
 */
data class OutCardMessageVs(
    override val id: String,
    override val reactions: String? = null,
    override val messageId: Long,
    override val isBotMessage: Boolean = true,
    override val avatar: MessageAvatarVs?,
    val obraVio: ObraVio,
    override val meta: MessageMetaVs? = obraVio.meta,
) : OutLiveChatMessageVs

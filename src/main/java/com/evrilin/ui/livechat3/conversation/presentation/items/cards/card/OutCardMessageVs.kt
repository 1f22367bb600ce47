package com.evrilin.ui.livechat3.conversation.presentation.items.cards.card

import com.evrilin.ui.livechat3.conversation.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs

/**
 * meta defaults to obraVio.meta, which Kotlin allows because obraVio is declared earlier; passing
 * meta explicitly lets the two differ.
 */
internal data class OutCardMessageVs(
    override val id: String,
    override val reactions: String? = null,
    override val messageId: Long,
    override val isBotMessage: Boolean = true,
    override val avatar: MessageAvatarVs?,
    val obraVio: ObraVio,
    override val meta: MessageMetaVs? = obraVio.meta
) : OutLiveChatMessageVs

/*
 * State of an outgoing cards message: the shared outgoing item fields plus its list of cards.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.cards.cards

import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs

/**
 * Defaults assume a bot message with no reactions, avatar or meta. id, messageId and cards must
 * always be given.
 */
data class OutCardsMessageVs(
    override val id: String,
    override val reactions: String? = null,
    override val messageId: Long,
    override val isBotMessage: Boolean = true,
    override val avatar: MessageAvatarVs? = null,
    override val meta: MessageMetaVs? = null,
    val cards: ImmutableList<ObraVio>,
) : OutLiveChatMessageVs

/*
 * Holds the state of one outgoing message showing several ObraVio cards. Unlike OutCardMessageVs,
 * meta defaults to null instead of coming from a card.
 */
package com.evrilin.ui.livechat2.presentation.items.cards.cards

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.livechat2.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageVs2

data class OutCardsMessageVs(
    override val id: String,
    override val payload: Any,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    override val reactions: String? = null,

    override val isBotMessage: Boolean = true,
    override val avatar: MessageAvatarVs? = null,
    override val meta: MessageMetaVs? = null,

    val cards: ImmutableList<ObraVio>
) : OutMessageVs2

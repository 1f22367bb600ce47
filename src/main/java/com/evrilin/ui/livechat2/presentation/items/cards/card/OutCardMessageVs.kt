package com.evrilin.ui.livechat2.presentation.items.cards.card

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.ui.livechat2.presentation.items.cards.base.ObraVio
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageVs2

/**
 * meta defaults to obraVio.meta, which is read at construction, so obraVio must stay declared before
 * meta. avatar has no default and must always be passed, even as null.
 */
data class OutCardMessageVs(
    override val id: String,
    override val payload: Any,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    override val reactions: String? = null,

    override val isBotMessage: Boolean = true,
    override val avatar: MessageAvatarVs?,

    val obraVio: ObraVio,
    override val meta: MessageMetaVs? = obraVio.meta
) : OutMessageVs2

/*
 * Holds the view state of an incoming DalleDor story message: a title plus the wrapped DalleDorVs,
 * whose meta it exposes as its own; id falls back to randomId() when not given.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat3.conversation.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorVs

data class InDalleDorVs(
    override val id: String = randomId(),
    override val messageId: Long,
    override val reactions: String? = null,

    val title: TextValue2,
    val message: DalleDorVs
) : InLiveChatMessageVs {

    /**
     * Set from message whenever the constructor runs, copy() included; as a body property it stays
     * out of equals, hashCode and toString.
     */
    override val meta: MessageMetaVs? = message.meta
}

/*
 * Pairs a titled DalleDorVs with the fields of an InLiveChatMessageVs list item.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.stories.`in`

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorVs

data class InDalleDorVs(
    override val id: String = randomId(),
    override val messageId: Long,
    override val reactions: String? = null,
    val title: TextValue2,
    val message: DalleDorVs,
) : InLiveChatMessageVs {
    /**
     * Set from message.meta at construction; being a body property, it stays out of equals and
     * hashCode, and copy recomputes it.
     */
    override val meta: MessageMetaVs? = message.meta
}

/*
 * Same wrapping as InDalleDorVs, but as an OutLiveChatMessageVs with an isBotMessage flag, an
 * optional avatar and an id the caller must supply.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.stories.out

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorVs

data class OutDalleDorVs(
    override val id: String,
    override val messageId: Long,
    override val isBotMessage: Boolean,
    override val avatar: MessageAvatarVs?,
    override val reactions: String? = null,
    val title: TextValue2,
    val message: DalleDorVs,
) : OutLiveChatMessageVs {
    /**
     * Taken from message.meta at construction; equality still sees it through message, which is a
     * constructor field.
     */
    override val meta: MessageMetaVs? = message.meta
}

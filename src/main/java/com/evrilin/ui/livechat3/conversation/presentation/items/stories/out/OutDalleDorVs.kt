/*
 * Holds the view state of an outgoing DalleDor story message: a title plus the wrapped DalleDorVs.
 * Unlike the incoming variant, the caller must pass id, the bot flag and the avatar, which may be
 * null.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.stories.out

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorVs

data class OutDalleDorVs(
    override val id: String,
    override val messageId: Long,
    override val isBotMessage: Boolean,
    override val avatar: MessageAvatarVs?,
    override val reactions: String? = null,
    val title: TextValue2,
    val message: DalleDorVs
) : OutLiveChatMessageVs {

    /**
     * Taken from message each time the constructor runs, copy() included; as a body property it is
     * left out of equals and hashCode.
     */
    override val meta: MessageMetaVs? = message.meta
}

/*
 * Holds the view state of a system chat message: the text to show and an avatar, which is null
 * unless the caller passes one.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.system

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat3.conversation.presentation.items.common.LiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs

data class SystemMessageItemVs(
    override val id: String,
    override val messageId: Long,

    val text: TextValue2,
    val avatar: MessageAvatarVs? = null

) : LiveChatMessageVs

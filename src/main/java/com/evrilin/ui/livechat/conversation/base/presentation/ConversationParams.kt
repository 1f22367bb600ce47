/*
 * Arguments that ConversationFragment reads via deeplinkParams, passing channelId and messageId on
 * to its tabbed message lists.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import kotlinx.parcelize.Parcelize

/**
 * Only conversationId has no default.
 */
@Parcelize
data class ConversationParams(
        val conversationId: Conversation.Id,
        val channelId: ChannelId? = null,
        val messageId: Message.Id? = null,
        val openLabelsMenu: Boolean = false,
) : Parcelable

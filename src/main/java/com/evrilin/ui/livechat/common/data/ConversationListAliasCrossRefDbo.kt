/*
 * Links one conversation id to one list alias it is filed under.
 */
package com.evrilin.ui.livechat.common.data

import com.evrilin.domain.entity.Conversation

data class ConversationListAliasCrossRefDbo(
    val conversationId: Conversation.Id,
    val alias: ConversationListAliasDbo,
)

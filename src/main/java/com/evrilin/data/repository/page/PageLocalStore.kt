package com.evrilin.data.repository.page

import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDbo
import com.evrilin.ui.livechat.common.data.ConversationListAliasDbo

/**
 * Wraps the DTO's raw pageId and userId into a conversation id and pairs it with the given alias
 * as a list cross-ref.
 */
private fun ConversationDto.toListAliasCrossRefDbo(alias: ConversationListAliasDbo): ConversationListAliasCrossRefDbo {
    return ConversationListAliasCrossRefDbo(
        conversationId = Conversation.Id(
            pageId = Page.Id(pageId),
            userId = User.Id(userId)
        ),
        alias = alias
    )
}

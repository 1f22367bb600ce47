/*
 * Builds a ConversationsRepository bound to one page, one conversation status, an optional
 * assigned manager and the coroutine scope it uses.
 */
package com.evrilin.ui.livechat3.conversationlist.base.domain

import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

interface ConversationsRepositoryFactory {

    fun create(
        pageId: Page.Id,
        status: Conversation.Status,
        assignedManager: Long?,
        scope: CoroutineScope,
    ): ConversationsRepository
}

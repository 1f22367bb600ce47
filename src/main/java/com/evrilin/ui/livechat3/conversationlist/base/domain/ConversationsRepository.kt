/*
 * Contract for conversation data: one call loads a Limiter-bounded batch and reports its ContentBo
 * state, the other streams the conversation list.
 */
package com.evrilin.ui.livechat3.conversationlist.base.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Limiter
import kotlinx.coroutines.flow.Flow

interface ConversationsRepository {
    fun loadConversations(limiter: Limiter): Flow<ContentBo<Limiter>>

    fun observeConversations(): Flow<List<Conversation>>
}

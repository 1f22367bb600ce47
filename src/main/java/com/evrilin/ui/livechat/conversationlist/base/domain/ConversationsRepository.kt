/*
 * Contract for conversation list data: observe streams filtered conversations with their labels,
 * and load fetches the part chosen by a Limiter, emitting ContentBo values typed by Limiter.
 */
package com.evrilin.ui.livechat.conversationlist.base.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.ConversationWithLabels
import com.evrilin.domain.entity.Limiter
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import kotlinx.coroutines.flow.Flow

interface ConversationsRepository {

    fun observe(filter: ConversationFilterBo): Flow<List<ConversationWithLabels>>

    fun load(filter: ConversationFilterBo, limiter: Limiter): Flow<ContentBo<Limiter>>
}

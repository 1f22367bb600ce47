/*
 * Exposes a page's conversation filter as a stream and replaces it through the suspending
 * setFilter.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.base.domain

import kotlinx.coroutines.flow.Flow

interface ConversationFilterRepository {
    fun observe(): Flow<ConversationFilterBo>
    suspend fun setFilter(filter: ConversationFilterBo)
}

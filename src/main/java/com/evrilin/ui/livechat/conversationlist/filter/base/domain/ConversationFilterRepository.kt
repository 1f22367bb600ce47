/*
 * Declares storage for a page's conversation filter: observe streams filter values without taking
 * a page id, save stores a whole filter, and updateStatus takes only a status.
 */
package com.evrilin.ui.livechat.conversationlist.filter.base.domain

import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

interface ConversationFilterRepository {

    fun observe(): Flow<ConversationFilterBo>

    suspend fun save(
        pageId: Page.Id,
        filter: ConversationFilterBo,
    )

    suspend fun updateStatus(
        pageId: Page.Id,
        status: ConversationFilterBo.Status,
    )
}

/*
 * Persistence contract for per-page conversation filters, keyed by page id, with a Flow of the
 * current filter or null.
 */
package com.evrilin.data.db.dao

import com.evrilin.domain.entity.ConversationFilterDto
import kotlinx.coroutines.flow.Flow

interface ConversationFilterDao {

    fun insert(filter: ConversationFilterDto)

    fun getManagerId(pageId: String): String?

    fun updateOpenThreadCount(pageId: String, count: Int)

    fun observeFilter(pageId: String): Flow<ConversationFilterDto?>
}

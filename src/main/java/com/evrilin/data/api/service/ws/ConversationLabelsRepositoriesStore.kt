/*
 * Caches a ConversationLabelsRepository per page id and creates a missing one through the factory
 * on lookup. The map keeps insertion order and is capped at one entry, so it only ever holds the
 * last page added.
 */
package com.evrilin.data.api.service.ws

import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository

internal class ConversationLabelsRepositoriesStore(
    private val factory: ConversationLabelsRepository.Factory
) : LinkedHashMap<String, ConversationLabelsRepository>(CACHE_SIZE, 0.75f, false) {

    /**
     * This runs after each put, so adding a second page drops the older entry.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ConversationLabelsRepository>): Boolean {
        return size > CACHE_SIZE
    }

    override fun get(pageId: String): ConversationLabelsRepository {
        var value = super.get(pageId)
        if (value == null) {
            value = factory.create(Page.Id(pageId))
            put(pageId, value)
        }
        return value
    }

    private companion object {
        const val CACHE_SIZE = 1
    }
}

/*
 * Stores links between a conversation, keyed by its page and user ids, and the list aliases it is
 * filed under, with bulk upsert and scoped deletes.
 */
package com.evrilin.ui.livechat.common.data

import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

interface ConversationListAliasCrossRefDao {
    suspend fun upsertAll(items: List<ConversationListAliasCrossRefDbo>)

    suspend fun deleteAllByConversationId(pageId: Page.Id, userId: User.Id)

    suspend fun deleteAllByConversationIdAndAliases(
        pageId: Page.Id,
        userId: User.Id,
        aliases: List<ConversationListAliasDbo>,
    )

    suspend fun deleteAllByPageAndAlias(pageId: Page.Id, alias: ConversationListAliasDbo)

    /**
     * Removes all existing links of the conversation before upserting the new ones, so afterwards
     * it holds exactly the given aliases, and an empty list leaves it with none.
     */
    suspend fun replaceByConversationId(
        conversationId: Conversation.Id,
        aliases: List<ConversationListAliasDbo>,
    ) {
        deleteAllByConversationId(conversationId.pageId, conversationId.userId)
        upsertAll(aliases.map { ConversationListAliasCrossRefDbo(conversationId, it) })
    }
}

/*
 * Adds and removes labels on one stored conversation and keeps two link tables in step:
 * conversation-label links and conversation-list alias links, where each label id maps to a Label
 * alias. It returns the conversation as read before any change, or null without writing anything
 * when the conversation isn't stored. Additions run before removals.
 */
package com.evrilin.data.repository.page

import com.evrilin.data.db.AppDatabase
import com.evrilin.domain.entity.Conversation
import com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDbo
import com.evrilin.ui.livechat.common.data.ConversationLabelCrossRefDbo
import com.evrilin.ui.livechat.common.data.ConversationListAliasDbo

internal suspend fun PageLocalStore.updateConversationLabels(
    database: AppDatabase,
    conversationId: Conversation.Id,
    addLabelsIds: List<Long>,
    removeLabelsIds: List<Long>
): Conversation? {
    val conversationDbo = database.conversationsDao.findById(
        pageId = conversationId.pageId,
        userId = conversationId.userId
    ) ?: return null

    if (addLabelsIds.isNotEmpty()) {
        val labelCrossRefs = addLabelsIds.map {
            ConversationLabelCrossRefDbo(
                conversationId = conversationId,
                labelId = it
            )
        }
        // Upserting lets an already linked label be added again without a duplicate link.
        database.conversationLabelCrossRefDao.upsertAll(labelCrossRefs)

        val aliasCrossRefsToUpsert = addLabelsIds.map {
            ConversationListAliasCrossRefDbo(
                conversationId = conversationId,
                alias = ConversationListAliasDbo.Label(it)
            )
        }
        database.conversationListAliasCrossRefDao.upsertAll(aliasCrossRefsToUpsert)
    }

    // Example: adding [3] and removing [] upserts label 3 and alias Label(3), then returns here.
    if (removeLabelsIds.isEmpty()) return conversationDbo

    // An id in both lists ends up unlinked, because removal runs after addition.
    database.conversationLabelCrossRefDao.deleteByConversationIdAndLabelIds(
        pageId = conversationId.pageId,
        userId = conversationId.userId,
        labelIds = removeLabelsIds
    )

    database.conversationListAliasCrossRefDao.deleteAllByConversationIdAndAliases(
        pageId = conversationId.pageId,
        userId = conversationId.userId,
        aliases = removeLabelsIds.map { ConversationListAliasDbo.Label(it) }
    )

    return conversationDbo
}

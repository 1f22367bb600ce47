/*
 * Stores a page of conversations for one list. It upserts the rows, optionally clears the list's
 * links for this page and alias, then rewrites the alias links, label links and read statuses.
 */
package com.evrilin.data.repository.page

import com.evrilin.data.db.AppDatabase
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.common.data.ConversationLabelCrossRefDbo
import com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDbo
import com.evrilin.ui.livechat.common.data.ConversationListAliasDbo

internal suspend fun AppDatabase.saveConversationsToList(
    conversationDbos: List<Conversation>,
    shouldClearList: Boolean,
    pageId: Page.Id,
    listAlias: ConversationListAliasDbo,
    aliasXrefDbos: List<ConversationListAliasCrossRefDbo>,
    userIds: List<User.Id>,
    labelsXrefDbos: List<ConversationLabelCrossRefDbo>,
    store: PageLocalStore,
) {
    conversationsDao.upsertAll(conversationDbos)

    // Clearing runs before the alias upsert, so the new links from aliasXrefDbos are not removed
    // by it.
    if (shouldClearList) {
        conversationListAliasCrossRefDao.deleteAllByPageAndAlias(
            pageId = pageId,
            alias = listAlias,
        )
    }

    conversationListAliasCrossRefDao.upsertAll(aliasXrefDbos)

    // Old label links for these users are deleted first, so labels dropped upstream disappear.
    // Users not in userIds keep their existing links.
    conversationLabelCrossRefDao.deleteAllByConversationIds(pageId, userIds)
    conversationLabelCrossRefDao.upsertAll(labelsXrefDbos)

    /* обновляем read-статусы сохранённых бесед */
    conversationDbos.forEach { conversationDbo ->
        store.updateReadStatuses(this, conversationDbo)
    }
}

/*
 * Saves one conversation DTO unless a newer copy is already stored. It then refreshes read
 * statuses and, when the DTO carries labels, rewrites the label links and optionally the list
 * memberships.
 */
package com.evrilin.data.repository.page

import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.data.db.AppDatabase
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.common.data.ConversationLabelDto
import com.evrilin.ui.livechat.common.data.ConversationListAliasDbo

internal suspend fun AppDatabase.saveConversation(
    dto: ConversationDto,
    store: PageLocalStore,
    shouldUpdateLists: Boolean,
): Conversation {
    val existedConversation = conversationsDao.findById(
        pageId = Page.Id(dto.pageId),
        userId = User.Id(dto.userId),
    )

    // Non-null labels set lastSyncedAt to now. Otherwise the stored value is kept, or 0 is used
    // for a new conversation.
    val isExistedConversationHasUpToDateLabels = dto.user.labels != null

    val dbo = dto.toEntity(
        lastSyncedAt = when {
            isExistedConversationHasUpToDateLabels -> System.currentTimeMillis()
            existedConversation != null -> existedConversation.lastSyncedAt
            else -> 0L
        },
    )

    // If the stored timestamp is 200 and the incoming one is 150, the stored row is returned and
    // all later steps are skipped.
    if (existedConversation != null && dbo.timestamp < existedConversation.timestamp) {
        return existedConversation
    }

    conversationsDao.upsert(dbo)

    store.updateReadStatuses(this, dbo)

    // Null labels leave the existing label and list links untouched.
    val labels = dto.user.labels ?: return dbo

    conversationLabelCrossRefDao.replaceForConversationId(
        conversationId = dbo.id,
        labelIds = labels.map(ConversationLabelDto::id),
    )

    if (!shouldUpdateLists) return dbo

    // All is always appended, so the conversation stays in the general list as well.
    val aliasDbosToReplace = labels.map { ConversationListAliasDbo.Label(it.id) } +
        ConversationListAliasDbo.All

    conversationListAliasCrossRefDao.replaceByConversationId(
        conversationId = dbo.id,
        aliases = aliasDbosToReplace,
    )

    return dbo
}

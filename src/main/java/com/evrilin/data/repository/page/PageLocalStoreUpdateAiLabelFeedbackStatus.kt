/*
 * Copies a feedback status onto the system messages that record an AI label. One is the message
 * with the given id, when its payload is SubscriberLabelledByAi. The other is the
 * SubscriberRemoveLabelledByAi message whose feedbackMessageId equals that id's raw value.
 * PageLocalStore calls it inside a withTransaction block.
 */
package com.evrilin.data.repository.page

import com.evrilin.data.db.AppDatabase
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.common.domain.ConversationLabelAiFeedbackStatusBo

internal suspend fun PageLocalStore.updateAiLabelFeedbackStatus(
    database: AppDatabase,
    feedbackMessageId: Message.Id,
    pageId: Page.Id,
    userId: User.Id,
    feedbackStatus: ConversationLabelAiFeedbackStatusBo?
): Unit? {
    // A missing message or a payload of another type skips only this first update; the search
    // below still runs.
    val systemAddUserMessageDbo = database.messagesDao.getMessageById(
        id = feedbackMessageId,
        pageId = pageId,
        userId = userId
    )
    (systemAddUserMessageDbo?.payload as? SystemPayload.SubscriberLabelledByAi)?.let { payload ->
        database.messagesDao.updateMessagePayload(
            id = feedbackMessageId,
            pageId = pageId,
            userId = userId,
            payload = payload.copy(feedbackStatus = feedbackStatus)
        )
    }

    // The matching "label removed" system message refers back to the feedback message by its raw id
    return database.messagesDao.getAllByType(
        pageId,
        userId,
        Message.Type.SYSTEM
    ).firstOrNull {
        (it.payload as? SystemPayload.SubscriberRemoveLabelledByAi)
            ?.feedbackMessageId == feedbackMessageId.extract()
    }?.let { systemRemoveUserMessage ->
        val payload = systemRemoveUserMessage.payload as SystemPayload.SubscriberRemoveLabelledByAi
        // The cast above matches the type that firstOrNull checked.
        database.messagesDao.updateMessagePayload(
            id = systemRemoveUserMessage.id,
            pageId = pageId,
            userId = userId,
            payload = payload.copy(feedbackStatus = feedbackStatus)
        )
        // Unit means the removal message was updated; null comes back when none matched.
        Unit
    }
}

/*
 * Requests conversation threads for a page from the live chat API and wraps the outcome in a
 * Result. The domain filter, the optional label and the limiter are turned into query arguments,
 * with each status mapped to an API string or null.
 */
package com.evrilin.data.repository.page

import com.evrilin.data.api.dto.ConversationChunkDto
import com.evrilin.domain.entity.Limiter
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.getAssignedManagerLong
import com.evrilin.util.Result

internal class PageRemoteStoreLoadConversations2(
    private val filter: ConversationFilterBo,
    private val store: PageRemoteStore,
    private val labelId: ConversationLabelBo.Id?,
    private val limiter: Limiter,
    private val pageId: String,
    private val limit: Int?,
) {
    suspend operator fun invoke(): Result<ConversationChunkDto> {
        // A null manager id leaves both assignedManager and folder null. A value of 42 gives
        // assignedManager 42 and no folder, while 0 gives only the folder argument.
        val managerId = filter.assignee.getAssignedManagerLong()
        // A manager id of 0 selects unassigned conversations instead of a specific user
        return store.liveChatApi.threads(
            pageId = pageId,
            limit = limit,
            limiter = limiter.extract(),
            status = when (filter.status) {
                // All passes a null status, so only Open and Closed reach the API as strings.
                ConversationFilterBo.Status.All -> null
                ConversationFilterBo.Status.Open -> "opened"
                ConversationFilterBo.Status.Closed -> "closed"
            },
            labelId = labelId?.value,
            assignedManager = managerId?.takeIf { it != 0L },
            folder = managerId?.takeIf { it == 0L }?.let { "unassigned" },
        ).executeAsResult()
    }
}

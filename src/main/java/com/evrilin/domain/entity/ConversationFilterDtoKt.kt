/*
 * Maps conversation filters between the ConversationFilterBo business form and the
 * ConversationFilterDto storage form, rebuilding the assignee from the stored manager id string.
 */
package com.evrilin.domain.entity

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.ui.livechat3.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.livechat3.conversationlist.filter.manager.domain.assignedManagerLong
import com.evrilin.ui.livechat3.conversationlist.filter.manager.domain.threadCount

fun ConversationFilterBo.toDto(): ConversationFilterDto = ConversationFilterDto(
    pageId,
    assignee.assignedManagerLong,
    assignee.threadCount
)

fun ConversationFilterDto.toBo(): ConversationFilterBo {
    // Example: managerId "42" with count 3 gives a Manager whose ManagerDto has id "42" and
    // assignedThreadCount 3. The stored filter holds no name, avatar or owner flag, so those get
    // fixed values.
    val assignee = when {
        managerId == ConversationFilterDto.MANAGER_ID_UNASSIGNED -> ConversationFilterBo.Assignee.Unassigned(openThreadCount)
        managerId == null -> ConversationFilterBo.Assignee.NoFilter(openThreadCount)
        else -> ConversationFilterBo.Assignee.Manager(
            ManagerDto(
                id = managerId,
                name = "",
                avatarUrl = null,
                assignedThreadCount = openThreadCount,
                isOwner = false,
                ""
            )
        )
    }
    return ConversationFilterBo(Page.Id(pageId), assignee)
}

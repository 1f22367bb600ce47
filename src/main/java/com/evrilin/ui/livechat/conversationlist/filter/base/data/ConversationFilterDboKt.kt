/*
 * Converts filters between the domain model and the Room row, in both directions, including the
 * status enums. Writing goes through the Long-taking constructor of ConversationFilterDbo, so that
 * constructor decides the text form of the manager id. Reading branches on that text to rebuild
 * the kind of assignee.
 */
package com.evrilin.ui.livechat.conversationlist.filter.base.data

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.assignedManagerLong
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.threadCount

fun ConversationFilterBo.toDbo(pageId: Page.Id): ConversationFilterDbo {
    return ConversationFilterDbo(
        pageId = pageId,
        status = status.toDbo(),
        managerId = assignee.assignedManagerLong,
        openThreadCount = assignee.threadCount,
    )
}

/**
 * A stored managerId equal to MANAGER_ID_UNASSIGNED gives Unassigned, null gives NoFilter, and any
 * other value gives Manager; openThreadCount is carried into all three.
 */
fun ConversationFilterDbo.toBo(): ConversationFilterBo {
    return ConversationFilterBo(
        status = status.toBo(),
        assignee = when (managerId) {
            ConversationFilterDbo.MANAGER_ID_UNASSIGNED -> ConversationFilterBo.Assignee.Unassigned(
                openThreadCount
            )

            null -> ConversationFilterBo.Assignee.NoFilter(openThreadCount)
            else -> ConversationFilterBo.Assignee.Manager(
                ManagerDto(
                    id = managerId,
                    name = "",
                    avatarUrl = null,
                    assignedThreadCount = openThreadCount,
                    isOwner = false,
                    userRole = ""
                )
            )
        }
    )
}

/**
 * The statuses map one to one, and the when is exhaustive, so adding a value to either enum needs
 * a matching branch here and in toBo below.
 */
fun ConversationFilterBo.Status.toDbo(): ConversationFilterDbo.Status {
    return when (this) {
        ConversationFilterBo.Status.All -> ConversationFilterDbo.Status.ALL
        ConversationFilterBo.Status.Open -> ConversationFilterDbo.Status.OPEN
        ConversationFilterBo.Status.Closed -> ConversationFilterDbo.Status.CLOSED
    }
}

private fun ConversationFilterDbo.Status.toBo(): ConversationFilterBo.Status {
    return when (this) {
        ConversationFilterDbo.Status.ALL -> ConversationFilterBo.Status.All
        ConversationFilterDbo.Status.OPEN -> ConversationFilterBo.Status.Open
        ConversationFilterDbo.Status.CLOSED -> ConversationFilterBo.Status.Closed
    }
}

/*
 * Turns an assignee filter into the manager id to query by, as a string or a number, and gives the
 * thread count to show for that choice.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.domain

import com.evrilin.ui.livechat3.conversationlist.filter.base.domain.ConversationFilterBo

/**
 * Null means no assignee filtering, and an empty string is the value used for unassigned threads.
 */
val ConversationFilterBo.Assignee.assignedManager: String?
    get() = when (this) {
        is ConversationFilterBo.Assignee.NoFilter -> null
        is ConversationFilterBo.Assignee.Unassigned -> ""
        is ConversationFilterBo.Assignee.Manager -> value.id
    }

/**
 * Unassigned maps to 0L, and toLong throws NumberFormatException if a manager id is not numeric.
 */
val ConversationFilterBo.Assignee.assignedManagerLong: Long?
    get() = when (this) {
        is ConversationFilterBo.Assignee.NoFilter -> null
        is ConversationFilterBo.Assignee.Unassigned -> 0L
        is ConversationFilterBo.Assignee.Manager -> value.id.toLong()
    }

/**
 * Only Manager takes its count from the manager value, while Unassigned and NoFilter both report
 * openThreadCount.
 */
val ConversationFilterBo.Assignee.threadCount: Int
    get() = when (this) {
        is ConversationFilterBo.Assignee.Manager -> value.assignedThreadCount
        is ConversationFilterBo.Assignee.Unassigned -> openThreadCount
        is ConversationFilterBo.Assignee.NoFilter -> openThreadCount
    }

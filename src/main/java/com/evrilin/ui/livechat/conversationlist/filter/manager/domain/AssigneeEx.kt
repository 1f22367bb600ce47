/*
 * Turns an Assignee filter choice into a String or Long manager key and a thread count; in both
 * key getters, null means no filter, and Unassigned gets a non-null value distinct from any
 * manager.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.domain

import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo

val ConversationFilterBo.Assignee.assignedManager: String?
    get() {
        return when (this) {
            is ConversationFilterBo.Assignee.NoFilter -> null
            is ConversationFilterBo.Assignee.Unassigned -> ""
            is ConversationFilterBo.Assignee.Manager -> value.id
        }
    }

/**
 * Unassigned becomes 0 here, and a Manager id must parse as a Long, since toLong throws on
 * non-numeric text.
 */
val ConversationFilterBo.Assignee.assignedManagerLong: Long?
    get() {
        return when (this) {
            is ConversationFilterBo.Assignee.NoFilter -> null
            is ConversationFilterBo.Assignee.Unassigned -> 0
            is ConversationFilterBo.Assignee.Manager -> value.id.toLong()
        }
    }

/**
 * Only Manager reads its own assigned count; Unassigned and NoFilter both read openThreadCount.
 */
val ConversationFilterBo.Assignee.threadCount: Int
    get() {
        return when (this) {
            is ConversationFilterBo.Assignee.Manager -> value.assignedThreadCount
            is ConversationFilterBo.Assignee.Unassigned -> openThreadCount
            is ConversationFilterBo.Assignee.NoFilter -> openThreadCount
        }
    }

/*
 * Describes a conversation-list filter as a status paired with an assignee, where the assignee is
 * either no filter, unassigned, or one specific manager.
 */
package com.evrilin.ui.livechat.conversationlist.filter.base.domain

import com.evrilin.data.api.dto.ManagerDto

data class ConversationFilterBo(
    val status: Status,
    val assignee: Assignee,
) {

    sealed class Assignee {

        /**
         * Here openThreadCount defaults to 0, while Unassigned requires the count to be passed.
         */
        data class NoFilter(
            val openThreadCount: Int = 0,
        ) : Assignee()

        data class Unassigned(
            val openThreadCount: Int,
        ) : Assignee()

        data class Manager(
            val value: ManagerDto,
        ) : Assignee()

    }

    enum class Status {
        All,
        Open,
        Closed,
    }
}

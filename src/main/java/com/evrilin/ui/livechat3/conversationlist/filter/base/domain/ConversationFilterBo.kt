/*
 * Holds the assignee filter for one page's conversation list as one of three Assignee cases.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.base.domain

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.domain.entity.Page

data class ConversationFilterBo(
    val pageId: Page.Id,
    val assignee: Assignee,
) {
    sealed class Assignee {
        data class Manager(val value: ManagerDto): Assignee()
        data class Unassigned(val openThreadCount: Int): Assignee()
        /**
         * The default of 0 is used when observe finds no stored filter.
         */
        data class NoFilter(val openThreadCount: Int = 0): Assignee()
    }
}

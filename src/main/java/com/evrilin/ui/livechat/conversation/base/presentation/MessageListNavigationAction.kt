/*
 * Sealed set of navigation actions; its one action asks to open an assignee menu for a page.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.Page

sealed class MessageListNavigationAction : NavigationAction {

    /**
     * The assignee is nullable, so this action can be sent without one.
     */
    data class ShowAssigneeMenu(
        val pageId: Page.Id,
        val assignee: AssignedManagerBo?,
    ) : MessageListNavigationAction()
}

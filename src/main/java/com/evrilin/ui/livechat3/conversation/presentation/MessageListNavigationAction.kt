/*
 * Defines a sealed set of NavigationAction cases, each carrying the data its target needs, so a
 * when over them can be exhaustive without an else.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.livechat3.conversation.presentation.attachments.AttachmentsMenuVs

sealed class MessageListNavigationAction : NavigationAction {

    /**
     * The assignedManager is nullable, so handlers of this action must cope with no manager.
     */
    data class ShowQuickActions(
        val assignedManager: AssignedManagerBo?,
        val channelId: ChannelId,
        val showReengageBanner: Boolean,
    ) : MessageListNavigationAction()

    /**
     * Passes the attachments menu view state as a single value.
     */
    data class ShowFileAttachOptions(
        val state: AttachmentsMenuVs,
    ) : MessageListNavigationAction()
}

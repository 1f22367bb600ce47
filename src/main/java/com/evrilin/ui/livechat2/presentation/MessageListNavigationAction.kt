/*
 * Navigation requests the message list can emit: file-attach options, carrying whether sending
 * files is allowed, and quick actions for a channel with an optional assigned manager.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelId

sealed class MessageListNavigationAction : NavigationAction {

    data class ShowFileAttachOptions(val sendFileEnabled: Boolean) : MessageListNavigationAction()

    data class ShowQuickActions(
        val assignedManager: AssignedManagerBo?,
        val channelId: ChannelId,
    ) : MessageListNavigationAction()
}

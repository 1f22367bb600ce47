/*
 * Sealed set of bottom sheet states for the message list, each also a ConversationBottomSheetVs,
 * so a when over this type can cover all three variants.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.design.compose.ParcelableImmutableList
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.conversation.menu.attachments.RecentVs

sealed interface MessageListBottomSheetVs : ConversationBottomSheetVs {

    /**
     * Defaults are pausedUntil 0, no assigned manager and no myId; every other field must be
     * passed in.
     */
    data class QuickActionsMenu(
        val pausedUntil: Long = 0,
        val assignedManager: AssignedManagerBo? = null,
        val myId: String? = null,
        val contactStatus: User.Status,
        val channelId: ChannelId,
        val shareThreadEnabled: Boolean,
        val systemMessagesVisibility: SystemMessagesVisibility,
    ) : MessageListBottomSheetVs

    data object PauseAutomationsMenu : MessageListBottomSheetVs

    /**
     * Only photoAllowed has a default (true); the recents list and every other flag must be
     * supplied.
     */
    data class AttachmentsMenu(
        val recents: ParcelableImmutableList<RecentVs>,
        val messageTemplatesAllowed: Boolean,
        val flowsAllowed: Boolean,
        val cannedResponsesAllowed: Boolean,
        val photoAllowed: Boolean = true,
        val fileAllowed: Boolean,
        val audioAllowed: Boolean,
        val locationAllowed: Boolean,
    ) : MessageListBottomSheetVs
}

/*
 * Holds the immutable state of the conversation quick-actions menu as a ConversationMenu.
 * shareThreadEnabled defaults to true, and the data class provides equality and copy.
 */
package app.livechat.conversation

import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelId
import app.messaging.SubscriptionStatus

data class QuickActionsMenu(
    val pausedUntil: Long,
    val assignedManager: AssignedManagerBo?,
    val myId: String?,
    val contactStatus: SubscriptionStatus,
    val channelId: ChannelId,
    val shareThreadEnabled: Boolean = true,
    val systemMessagesVisibility: Visibility
) : ConversationMenu

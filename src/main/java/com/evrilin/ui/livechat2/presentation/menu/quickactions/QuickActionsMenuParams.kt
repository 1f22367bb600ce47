/*
 * Bundles the parcelable launch arguments for the quick-actions menu, including contact status,
 * channel, assigned manager and display flags.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

import android.os.Parcelable

import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat3.conversation.presentation.SystemMessagesVisibility

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickActionsMenuParams(
    val resultKey: String = RESULT_KEY_QUICK_ACTIONS_MENU,
    val pausedUntil: Long = 0L,
    val assignedManager: AssignedManagerBo? = null,
    val myId: String? = null,
    val contactStatus: User.Status,
    val channelId: ChannelId,
    val shareThreadEnabled: Boolean,
    val systemMessagesVisibility: SystemMessagesVisibility,
) : Parcelable {
    companion object {
        /**
         * Default for resultKey when the caller gives none.
         */
        const val RESULT_KEY_QUICK_ACTIONS_MENU = "quick_actions_menu"
    }
}

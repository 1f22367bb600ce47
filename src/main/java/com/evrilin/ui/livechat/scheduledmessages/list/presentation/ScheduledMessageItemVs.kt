/*
 * Models rows of a scheduled-messages list as either a message with text, timestamp and avatar, or
 * a placeholder. A message's menu entries come from a lambda given to the secondary constructor.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation

import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.value.ImageValue

sealed class ScheduledMessageItemVs {

    data class Message(
        val text: TextValue2,
        val ts: Long,
        val avatar: ImageValue,
    ) : ScheduledMessageItemVs() {

        // Kept outside the primary constructor so it takes no part in equals/hashCode/copy.
        var contextMenuItems: () -> List<ContextMenuItemVs> = { emptyList() }
            private set

        /**
         * The setter is private, so this constructor is the only place the menu lambda can be set.
         */
        constructor(
            text: TextValue2,
            ts: Long,
            avatar: ImageValue,
            contextMenuItems: () -> List<ContextMenuItemVs> = { emptyList() },
        ) : this(text, ts, avatar) {
            this.contextMenuItems = contextMenuItems
        }
    }

    object Placeholder : ScheduledMessageItemVs()
}

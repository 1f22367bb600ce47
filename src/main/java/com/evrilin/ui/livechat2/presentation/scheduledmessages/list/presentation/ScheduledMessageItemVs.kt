/*
 * Models the rows of the scheduled-message list: either a Message with text, a timestamp, an
 * avatar and a context menu built on demand, or the Placeholder singleton row.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation

import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.value.ImageValue

sealed class ScheduledMessageItemVs {

    data class Message(
        val text: TextValue2,
        val ts: Long,
        val avatar: ImageValue
    ) : ScheduledMessageItemVs() {

        // Kept out of the primary constructor so it doesn't take part in equals/hashCode/copy
        var contextMenuItems: () -> List<ContextMenuItemVs> = { emptyList() }
            private set

        /**
         * Only this constructor sets contextMenuItems, because the setter is private. copy() goes
         * through the primary constructor, so a copied Message falls back to the empty menu.
         */
        constructor(
            text: TextValue2,
            ts: Long,
            avatar: ImageValue,
            contextMenuItems: () -> List<ContextMenuItemVs> = { emptyList() }
        ) : this(text, ts, avatar) {
            this.contextMenuItems = contextMenuItems
        }
    }

    object Placeholder : ScheduledMessageItemVs()
}

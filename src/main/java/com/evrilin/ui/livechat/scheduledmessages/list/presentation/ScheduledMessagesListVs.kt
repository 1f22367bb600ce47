/*
 * Holds immutable view state for the scheduled-messages list: message rows wrapped in ContentVs2,
 * an action-enabled flag and an optional inline notice.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.value.ImageValue

data class ScheduledMessagesListVs(
    val content: ContentVs2<ImmutableList<Message>>,
    val isActionEnabled: Boolean,
    val inlineNotice: EmptyVs2?,
) {
    data class Message(
        val text: TextValue2,
        val ts: Long,
        val avatar: ImageValue,
        val contextMenuItems: () -> List<ContextMenuItemVs> = { emptyList() }
    )

    companion object {
        // Content is still loading and there is no notice, while the action stays enabled.
        val loading = ScheduledMessagesListVs(ContentVs2.Loading, isActionEnabled = true, null)
    }
}

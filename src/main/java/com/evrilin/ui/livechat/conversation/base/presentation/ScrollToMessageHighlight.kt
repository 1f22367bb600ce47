/*
 * Scrolls the list to the highlighted chat message, but only when the highlight asks for
 * scrolling; a null highlight, scroll false or an id missing from content.messages leaves the list
 * alone.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.compose.foundation.lazy.LazyListState
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.LiveChatMessageVs

internal suspend fun scrollToMessageHighlight(
    messageHighlightValue: MessageHighlightVs?,
    content: MessageListDataState,
    listState: LazyListState
) {
    val vs = messageHighlightValue ?: return
    if (!vs.scroll) return
    // The position in content.messages is used directly as the list index, so a match at position
    // 3 scrolls to item 3.
    val index = content.messages.indexOfFirst { item: ItemVs2 ->
        item is LiveChatMessageVs && item.messageId == vs.messageId
    }
    if (index != -1) {
        listState.quickScrollToIndex(index)
    }
}

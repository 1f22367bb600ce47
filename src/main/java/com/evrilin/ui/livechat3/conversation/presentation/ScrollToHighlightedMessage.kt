/*
 * Scrolls the list to a highlighted message only when the highlight asks for scrolling, matching
 * by message id among live chat messages; a null highlight, a false scroll flag or no match leaves
 * the list where it is.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.compose.foundation.lazy.LazyListState

import com.evrilin.ui.livechat3.conversation.presentation.items.common.LiveChatMessageVs

internal suspend fun scrollToHighlightedMessage(
    highlight: MessageHighlightVs?,
    content: MessageListDataState,
    listState: LazyListState,
) {
    if (highlight?.scroll == true) {
        val index =
            content.messages.indexOfFirst { it is LiveChatMessageVs && it.messageId == highlight.messageId }
        if (index != -1) {
            listState.quickScrollToIndex(index)
        }
    }
}

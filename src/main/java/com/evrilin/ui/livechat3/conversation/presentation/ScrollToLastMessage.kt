/*
 * Jumps without animation to the item at index 0 of the list.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToLastMessage(listState: LazyListState) {
    listState.scrollToItem(0)
}

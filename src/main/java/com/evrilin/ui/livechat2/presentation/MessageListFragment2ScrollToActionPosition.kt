/*
 * Scrolls the list to a scroll action's position, suspends until scrolling ends, then highlights
 * the row at that position.
 */
package com.evrilin.ui.livechat2.presentation

import com.evrilin.android.ex.awaitScrollEnd
import com.evrilin.android.ex.quickScrollToPosition
import com.evrilin.ui.action.Action

suspend fun MessageListFragment2.scrollToActionPosition(action: Action) {
    recyclerView.quickScrollToPosition((action as MessageListAction.ScrollToPosition).position)
    recyclerView.awaitScrollEnd()

    // Posted so the lookup runs after pending UI work; if no view holder is bound at that
    // position, nothing is highlighted.
    recyclerView.post {
        recyclerView.findViewHolderForAdapterPosition(
            (action as MessageListAction.ScrollToPosition).position
        )?.let { viewHolder ->
            itemHighlighter.highlight(viewHolder)
        }
    }
}

package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the scroll-to-bottom FAB shown over the message list.
 */
internal fun MessageListFabContent(
    onFabClick: () -> Unit,
    content: MessageListDataState,
    coroutineScope: CoroutineScope,
    listState: LazyListState
): @Composable AnimatedVisibilityScope.() -> Unit = {
        ScrollToBottomFab(
            onClick = {
                handleFabClick(onFabClick, content, coroutineScope, listState)
            }
        )
}
    
/**
 * Notifies the FAB click and, when no later messages can be appended,
 * scrolls to the first item right away.
 */
private fun handleFabClick(
    onFabClick: () -> Unit,
    content: MessageListDataState,
    coroutineScope: CoroutineScope,
    listState: LazyListState
) {
    // Always notify the click
    onFabClick()
    
    // If we don't have later messages to load, scroll immediately
    if (!content.canAppendLaterMessages) {
        // scrollToItem suspends, so it needs a coroutine. When later messages can be appended, no
        // scroll is done here.
        coroutineScope.launch {
            // Item 0 is the position this scroll-to-bottom FAB targets.
            listState.scrollToItem(0, scrollOffset = 0)
        }
    }
}

package com.evrilin.ui.livechat3.conversation.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scroll-to-bottom FAB of the message list. On click it notifies [onFabClick] and,
 * when no later messages remain to be loaded, scrolls the list to its first item.
 */
@Composable
internal fun MessagesScrollToBottomFab(
	onFabClick: () -> Unit,
	content: MessageListDataState,
	coroutineScope: CoroutineScope,
	listState: LazyListState
) {
	ScrollToBottomFab(onClick = {
		onFabClick()
		if (!content.canAppendLaterMessages) {
			// Item 0 is the bottom end here. While later messages can still be appended, only
			// onFabClick runs and no scroll happens.
			coroutineScope.launch { listState.scrollToItem(0) }
		}
	})
}

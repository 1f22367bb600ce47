/*
 * Asks the paging callbacks for the next or previous page when the user scrolls within a threshold
 * of either end of a lazy list. Two derived flags are rebuilt whenever the item count changes.
 * Each flag feeds a long-lived effect, and that effect calls the loader only when the pair of
 * count and flag changes and the flag is true.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import com.evrilin.common.presentation.paging2.PagingCallbacks
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun LazyListPagingHandler(
    listState: LazyListState,
    count: Int,
    threshold: Int = 10,
    pagingCallbacks: PagingCallbacks,
) {
    // This lets the effects, keyed only on listState, see the latest count, so a newly arrived
    // page can trigger another load while the list is still near the edge.
    val updatedCount by rememberUpdatedState(count)

    val loadNextPage by remember(count) {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With 50 items and a last visible index of 41, 50-1-41=8 ≤ 10, so a load is wanted if
            // the callbacks allow it; no visible items counts as index 0.
            layoutInfo.totalItemsCount - 1 - lastVisibleItemIndex <= threshold && pagingCallbacks.canLoadNextPage()
        }
    }
    val loadPrevPage by remember(count) {
        derivedStateOf {
            // With the default threshold, a first visible index of 10 counts as near the top but
            // 11 does not.
            listState.firstVisibleItemIndex <= threshold && pagingCallbacks.canLoadPrevPage()
        }
    }
    LaunchedEffect(listState) {
        snapshotFlow { updatedCount to loadNextPage }
            .distinctUntilChanged()
            .collect {
                // A change to false is still remembered, so a later true fires again.
                if (it.second) {
                    pagingCallbacks.onLoadNextPage()
                }
            }
    }
    LaunchedEffect(listState) {
        snapshotFlow { updatedCount to loadPrevPage }
            .distinctUntilChanged()
            .collect {
                if (it.second) {
                    pagingCallbacks.onLoadPrevPage()
                }
            }
    }
}

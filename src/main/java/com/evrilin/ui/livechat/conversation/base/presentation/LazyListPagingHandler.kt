/*
 * Starts loading more pages in either direction as a lazy list scrolls near one of its ends. Two
 * derived states compare the visible item indices against the threshold and ask the callbacks
 * whether a load is allowed. Two effects watch each state paired with the item count. They call
 * the matching load callback when the pair changes and the state is true. Because count is part of
 * the pair, a finished load that still leaves the user near an edge triggers another load.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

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
    pagingCallbacks: PagingCallbacks
) {
    // The effects below are keyed only on listState, so they read count through this holder rather
    // than a captured, stale value.
    val countState = rememberUpdatedState(newValue = count)

    // Keyed on count, so a new derived state, and a fresh canLoadNextPage() check, is created
    // whenever items are added.
    val canLoadNextPage by remember(count) {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val totalItemsNumber = layoutInfo.totalItemsCount
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            if (visibleItemsInfo.isEmpty()) return@derivedStateOf false

            val lastVisibleItem = visibleItemsInfo.last().index

            (totalItemsNumber - 1 - lastVisibleItem) <= threshold && pagingCallbacks.canLoadNextPage()
        }
    }

    val canLoadPrevPage by remember(count) {
        derivedStateOf {
            val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
            if (visibleItemsInfo.isEmpty()) return@derivedStateOf false

            val firstVisibleItem = visibleItemsInfo.first().index

            // The first index is itself the distance from the start, so any first visible index of
            // 10 or less qualifies by default.
            firstVisibleItem <= threshold && pagingCallbacks.canLoadPrevPage()
        }
    }

    // react only to changes to avoid double loads
    LaunchedEffect(listState) {
        // distinctUntilChanged means a state that stays true does not reload again until count
        // changes or the state flips.
        snapshotFlow { countState.value to canLoadNextPage }
            .distinctUntilChanged()
            .collect {
                if (it.second) pagingCallbacks.onLoadNextPage()
            }
    }

    LaunchedEffect(listState) {
        snapshotFlow { countState.value to canLoadPrevPage }
            .distinctUntilChanged()
            .collect {
                if (it.second) pagingCallbacks.onLoadPrevPage()
            }
    }
}

/*
 * Renders a filter menu for a conversation list as a reversed lazy list driven by a view state
 * that is Loading, Error or Data. Fixed rows for clearing the filter and for unassigned
 * conversations are declared first, so they sit at the bottom, and the rows that depend on the
 * state are stacked above them. While loading or after a failure only the current user's own
 * manager row is shown; in Data every manager is listed. Clicks are passed up as Selection values,
 * and the try-again callback is reachable only in the Error state.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.ManagerConversationFilterMenuVs.Data
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.ManagerConversationFilterMenuVs.Error
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.ManagerConversationFilterMenuVs.Loading
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.ManagerConversationFilterMenuVs.Selection
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items.ClearFilterItem
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items.TryAgainItem
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items.UnassignedItem
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items.assignedmanager.AssignedManagerItem
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items.assignedmanager.AssignedManagerVs
import com.evrilin.design.compose.immutableListOf

@Composable
internal fun ManagerConversationFilterMenu(
    modifier: Modifier = Modifier,
    state: ManagerConversationFilterMenuVs,
    onSelectionClick: (Selection) -> Unit,
    onTryAgainClick: () -> Unit
) {
    // Remembered so the scroll position survives recomposition when the state switches between
    // variants.
    val listState = rememberLazyListState()

    // The layout is reversed, so the first declared item is shown at the bottom.
    LazyColumn(
        modifier = modifier
            .animateContentSize()
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = listState,
        reverseLayout = true
    ) {
        // Null unless the selection is a Manager, so no manager row is highlighted under NoFilter
        // or Unassigned.
        val selectedManagerId = (state.selection as? Selection.Manager)?.id
        item {
            // This row has no selected look; tapping it always emits NoFilter.
            ClearFilterItem(
                onClick = { onSelectionClick(Selection.NoFilter) }
            )
        }
        item { Divider() }
        item {
            // Count and selection are read from the base state type, so this row looks the same in
            // all three variants.
            UnassignedItem(
                isSelected = state.selection == Selection.Unassigned,
                conversationCount = state.unassignedItemCount,
                onClick = { onSelectionClick(Selection.Unassigned) }
            )
        }
        when (state) {
            is Loading -> {
                item {
                    // Only the current user's entry is available here, so it is always flagged as
                    // me and highlighted only if its id is the selected manager.
                    AssignedManagerItem(
                        state = state.me,
                        isSelected = selectedManagerId == state.myId,
                        isMe = true,
                        onClick = { onSelectionClick(Selection.Manager(state.myId)) }
                    )
                }
                // The divider sits above the user's own row and separates it from the content that
                // is still loading.
                item { Divider() }
            }

            is Error -> {
                item {
                    AssignedManagerItem(
                        state = state.me,
                        isSelected = selectedManagerId == state.myId,
                        isMe = true,
                        onClick = { onSelectionClick(Selection.Manager(state.myId)) }
                    )
                }
                // Declared last, so in the reversed layout it is drawn at the top, above the
                // user's own row.
                item { TryAgainItem(onClick = onTryAgainClick) }
            }

            is Data -> {
                // Reversing cancels the reversed layout. For managers [A, B] the declared order is
                // Clear, Divider, Unassigned, B, A, which reads A, B, Unassigned, Divider, Clear
                // from top to bottom, so managers appear in their source order.
                val managers = state.managers.reversed()
                // Keying by managerId keeps row identity stable when the list changes; Compose
                // requires these keys to be unique. The current user is marked in place by id
                // rather than shown as a separate row.
                items(managers, key = { it.managerId }) { manager ->
                    AssignedManagerItem(
                        state = manager,
                        isSelected = selectedManagerId == manager.managerId,
                        isMe = state.myId == manager.managerId,
                        onClick = { onSelectionClick(Selection.Manager(manager.managerId)) }
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ManagerConversationFilterMenuLoadingPreview() {
    EvriLinTheme {
        ManagerConversationFilterMenu(
            state = Loading(
                selection = Selection.Unassigned,
                me = AssignedManagerVs(managerId = "0", name = "", avatarUrl = null)
            ),
            onSelectionClick = {},
            onTryAgainClick = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ManagerConversationFilterMenuErrorPreview() {
    EvriLinTheme {
        ManagerConversationFilterMenu(
            state = Error(
                selection = Selection.Unassigned,
                me = AssignedManagerVs(managerId = "0", name = "", avatarUrl = null)
            ),
            onSelectionClick = {},
            onTryAgainClick = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ManagerConversationFilterMenuDataPreview() {
    EvriLinTheme {
        // myId "783" matches the first manager, so that row is marked as me, while the Unassigned
        // selection highlights the unassigned row and no manager.
        ManagerConversationFilterMenu(
            state = Data(
                selection = Selection.Unassigned,
                unassignedItemCount = 103,
                managers = immutableListOf(
                    AssignedManagerVs(
                        managerId = "783",
                        name = "sample manager",
                        avatarUrl = null
                    ),
                    AssignedManagerVs(managerId = "0", name = "other manager", avatarUrl = null)
                ),
                myId = "783"
            ),
            onSelectionClick = {},
            onTryAgainClick = {}
        )
    }
}

/*
 * Renders a bottom-anchored filter menu that lists filter choices for a conversation list and
 * reports the tapped choice through callbacks. The menu function reads one
 * ManagerConversationFilterMenuVs value, derives the selected manager id from its selection, and
 * builds fixed rows followed by rows chosen by the state subtype: Loading and Error show only the
 * current user's row plus a spinner or a retry row, while Data shows every manager. Taps never
 * change state locally; they become Selection values passed to onSelectionClick, and the caller is
 * expected to supply a new state. Three previews render one state of each kind.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.immutableListOf
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterMenuVs.Selection
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.ClearFilterItem
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.TryAgainItem
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.UnassignedItem
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.assignedmanager.AssignedManagerItem
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.LoadingItem
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.assignedmanager.AssignedManagerVs

@Composable
fun ManagerConversationFilterMenu(
    modifier: Modifier = Modifier,
    state: ManagerConversationFilterMenuVs,
    onSelectionClick: (ManagerConversationFilterMenuVs.Selection) -> Unit,
    onTryAgainClick: () -> Unit,
) {
    // Remembered so the scroll position survives recomposition when the state changes from Loading
    // to Data.
    val lazyListState = rememberLazyListState()

    // With reverseLayout = true, item 0 sits at the bottom, so the clear row is lowest, the
    // unassigned row is above it, and manager rows stack upward from there; animateContentSize
    // animates the height change when rows are added or removed, and the interop connection passes
    // nested scroll events to a hosting View parent.
    LazyColumn(
        modifier = modifier
            .animateContentSize()
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        reverseLayout = true,
        state = lazyListState,
    ) {
        // Null whenever the selection is NoFilter, Unassigned or absent, so in that case no
        // manager row is marked selected by the comparisons below.
        val selectedManagerId = (state.selection as? Selection.Manager)?.id

        item {
            ClearFilterItem(
                onClick = { onSelectionClick(Selection.NoFilter) },
            )
        }
        item {
            HorizontalDivider(
                thickness = 1.dp,
                color = Color(0xFF5E5E5E),
            )
        }
        // Selected only for an exact Unassigned selection; its count comes from the base state and
        // so shows in every subtype.
        item {
            UnassignedItem(
                selected = state.selection == Selection.Unassigned,
                conversationCount = state.unassignedItemCount,
                onClick = { onSelectionClick(Selection.Unassigned) },
            )
        }

        // The exhaustive when over subtypes decides which rows follow the fixed ones; only Data
        // lists other managers.
        when (state) {
            is ManagerConversationFilterMenuVs.Loading -> {
                // While managers load, the user's own row stays usable so they can still filter by
                // themselves.
                item {
                    AssignedManagerItem(
                        onClick = { onSelectionClick(Selection.Manager(state.myId)) },
                        state = state.me,
                        isSelected = selectedManagerId == state.myId,
                        isMe = true,
                    )
                }
                item {
                    LoadingItem()
                }
            }

            is ManagerConversationFilterMenuVs.Error -> {
                item {
                    AssignedManagerItem(
                        onClick = { onSelectionClick(Selection.Manager(state.myId)) },
                        state = state.me,
                        isSelected = selectedManagerId == state.myId,
                        isMe = true,
                    )
                }
                // Retry is delegated entirely to the caller; this composable keeps no error or
                // retry state of its own.
                item {
                    TryAgainItem(onClick = onTryAgainClick)
                }
            }

            is ManagerConversationFilterMenuVs.Data -> {
                // The list is reversed because the layout is reversed: for managers [A, B] the
                // items are B then A, which places A at the top, so reading top-down follows the
                // original order. Keys must be unique, because Compose rejects a duplicate key, so
                // each managerId may appear only once.
                items(
                    items = state.managers.reversed(),
                    key = { it.managerId },
                ) { item ->
                    val isMe = state.myId == item.managerId
                    AssignedManagerItem(
                        onClick = { onSelectionClick(Selection.Manager(item.managerId)) },
                        state = item,
                        isSelected = selectedManagerId == item.managerId,
                        isMe = isMe,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun ManagerConversationFilterMenuLoadingPreview() {
    EvriLinTheme {
        ManagerConversationFilterMenu(
            state = ManagerConversationFilterMenuVs.Loading(
                selection = null,
                me = AssignedManagerVs(
                    managerId = "8950400",
                    name = "Анна Иванова",
                    avatarUrl = null,
                    conversationCount = 100_000,
                ),
            ),
            onSelectionClick = {},
            onTryAgainClick = {},
        )
    }
}

@Preview
@Composable
fun ManagerConversationFilterMenuErrorPreview() {
    EvriLinTheme {
        ManagerConversationFilterMenu(
            state = ManagerConversationFilterMenuVs.Error(
                selection = null,
                me = AssignedManagerVs(
                    managerId = "8950400",
                    name = "Анна Иванова",
                    avatarUrl = null,
                    conversationCount = 8_960,
                ),
            ),
            onSelectionClick = {},
            onTryAgainClick = {},
        )
    }
}

@Preview
@Composable
fun ManagerConversationFilterMenuDataPreview() {
    EvriLinTheme {
        // The first manager shares myId, so that row is drawn as the current user and, because of
        // the reversal, at the top; with selection null, no row is highlighted.
        ManagerConversationFilterMenu(
            state = ManagerConversationFilterMenuVs.Data(
                unassignedItemCount = 8960,
                myId = "8950400", selection = null,
                managers = immutableListOf(
                    AssignedManagerVs(
                        managerId = "8950400",
                        name = "Анна Иванова",
                        avatarUrl = null,
                        conversationCount = 8_960,
                    ),
                    AssignedManagerVs(
                        managerId = "8950411",
                        name = "Елена Петрова",
                        avatarUrl = null,
                        conversationCount = 960,
                    ),
                ),
            ),
            onSelectionClick = {},
            onTryAgainClick = {},
        )
    }
}

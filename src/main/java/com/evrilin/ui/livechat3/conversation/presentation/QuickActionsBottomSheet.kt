/*
 * Shows the quick actions menu as a modal bottom sheet that opens fully expanded over a scrim,
 * with nothing drawn behind it. Each click callback goes straight to QuickActionsMenu. The sheet's
 * own state only controls showing and hiding, and a back press hides it.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evrilin.ui.livechat2.presentation.menu.quickactions.QuickActionsMenu
import com.evrilin.ui.livechat2.presentation.menu.quickactions.QuickActionsMenuParams

import kotlinx.coroutines.launch

@Composable
fun QuickActionsBottomSheet(
    state: QuickActionsMenuParams,
    onTagsClick: () -> Unit,
    onSequencesClick: () -> Unit,
    onCufsClick: () -> Unit,
    onPauseAutomationClick: () -> Unit,
    onAssignedManagerClick: () -> Unit,
    onShareThreadClick: () -> Unit,
    onMarkThreadAsUnreadClick: () -> Unit,
    onUnsubscribeClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The sheet starts Expanded, and the confirm check rejects HalfExpanded, so drags settle only
    // on Expanded or Hidden.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Expanded,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
    )
    // hide() suspends, so the back handler launches it in a scope tied to this composition.
    val coroutineScope = rememberCoroutineScope()

    // Enabled only while visible, so once the sheet is hidden, back presses pass to the next
    // handler.
    BackHandler(enabled = sheetState.isVisible) {
        if (sheetState.isVisible) {
            coroutineScope.launch { sheetState.hide() }
        }
    }

    // Content is empty, so only the scrim sits behind the sheet. The seventh menu argument gets a
    // no-op lambda instead of a caller callback.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        scrimColor = Color.Black.copy(alpha = 0.32f),
        content = {},
        sheetContent = {
            QuickActionsMenu(
                state,
                onTagsClick,
                onSequencesClick,
                onCufsClick,
                onPauseAutomationClick,
                onAssignedManagerClick,
                {},
                onShareThreadClick,
                onMarkThreadAsUnreadClick,
                onUnsubscribeClick,
                onCloseClick,
            )
        },
    )
}

/*
 * Shows the quick-actions menu as a modal bottom sheet that opens fully expanded and never rests
 * half-open. Every click callback passes straight through to QuickActionsMenu, except the
 * system-messages visibility change, which gets an empty lambda. A back press while the sheet is
 * visible hides it from a coroutine.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrilin.ui.livechat.conversation.base.presentation.menu.quickactions.QuickActionsMenu
import com.evrilin.ui.livechat.conversation.base.presentation.menu.quickactions.QuickActionsMenuParams
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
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
){
    // Rejecting HalfExpanded in confirmValueChange leaves only Expanded and Hidden as resting
    // states, so a drag that would settle half-open is refused. Starting at Expanded shows the
    // sheet on first composition.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
    )
    // hide() suspends, so the back handler needs a scope tied to this composition, which is
    // cancelled when the composable leaves.
    val coroutineScope = rememberCoroutineScope()
    // Back is intercepted only while the sheet is visible. While the sheet is hidden the press
    // passes on to the next handler.
    BackHandler(enabled = modalBottomSheetState.isVisible) {
        if (modalBottomSheetState.isVisible) {
            coroutineScope.launch { modalBottomSheetState.hide() }
        }
    }



    // Empty content means nothing is drawn behind the sheet except the 32% black scrim. Only the
    // sheet's top corners are rounded.
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetContent = {
            QuickActionsMenu(
                state = state,
                onTagsClick = onTagsClick,
                onSequencesClick = onSequencesClick,
                onCufsClick = onCufsClick,
                onPauseAutomationClick = onPauseAutomationClick,
                onAssignedManagerClick = onAssignedManagerClick,
                onSystemMessagesVisibilityChange = { },
                onShareThreadClick = onShareThreadClick,
                onMarkThreadAsUnreadClick = onMarkThreadAsUnreadClick,
                onUnsubscribeClick = onUnsubscribeClick,
                onCloseClick = onCloseClick
            )
        },
        content = { },
        scrimColor = Color.Black.copy(alpha = 0.32f),
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)

    )
}

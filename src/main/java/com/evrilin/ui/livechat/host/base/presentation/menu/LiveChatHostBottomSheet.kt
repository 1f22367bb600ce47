/*
 * Shows the live chat host menu as a modal bottom sheet whenever a state is given, with the
 * content chosen by that state. The sheet never clears the state itself: back presses and
 * dismissals are only reported through onMenuClose.
 */
package com.evrilin.ui.livechat.host.base.presentation.menu

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat.host.base.presentation.menu.main.LiveChatMainMenu
import com.evrilin.ui.livechat.host.base.presentation.menu.status.LiveChatConversationsStatusMenu

@Composable
fun LiveChatHostMenuBottomSheet(
    state: LiveChatHostBottomSheetVs?,
    callbacks: LiveChatHostMenuCallbacks
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // Keyed on nullness only, so switching between MainMenu and Status keeps the sheet open
    // without running expand again.
    LaunchedEffect(state != null) {
        if (state != null) {
            sheetState.expand()
        } else {
            sheetState.hide()
        }
    }

    if (state == null) return
    // Exists only while a state is present, and reports a close only when the sheet is visible.
    BackHandler {
        if (sheetState.isVisible) {
            callbacks.onMenuClose()
        }
    }

    ModalBottomSheet(
        onDismissRequest = callbacks::onMenuClose,
        sheetState = sheetState,
        containerColor = EvriLinTheme.colorPalettes.neutral_0d7
    ) {
        when (state) {
            LiveChatHostBottomSheetVs.MainMenu -> {
                LiveChatMainMenu(callbacks = callbacks)
            }
            LiveChatHostBottomSheetVs.Status -> {
                LiveChatConversationsStatusMenu(callbacks = callbacks)
            }
        }
    }
}

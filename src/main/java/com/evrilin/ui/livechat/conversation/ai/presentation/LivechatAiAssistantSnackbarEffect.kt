/*
 * Wraps a callback that passes the scaffold's snackbar host state to its owner; it is a suspend
 * function so it can run inside a LaunchedEffect.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState

internal class LivechatAiAssistantSnackbarEffect(
    val onSnackbarHostStateReady: (SnackbarHostState) -> Unit,
    val scaffoldState: ScaffoldState,
) {
    suspend operator fun invoke() {
        onSnackbarHostStateReady(scaffoldState.snackbarHostState)
    }
}

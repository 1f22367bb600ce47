/*
 * Provides a snackbar-host-state callback that does nothing with the state it is given.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import androidx.compose.material.SnackbarHostState

internal object LivechatAiScreenPreviewSnackbarHostStateReady : (SnackbarHostState) -> Unit {
    /**
     * The host state is not stored, so no snackbar can be shown through it.
     */
    override fun invoke(snackbarHostState: SnackbarHostState) = Unit
}

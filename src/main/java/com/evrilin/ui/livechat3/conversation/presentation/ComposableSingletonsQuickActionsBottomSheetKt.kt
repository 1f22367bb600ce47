/*
 * Provides one shared composable that draws nothing, for use where a content lambda is required.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.compose.runtime.Composable

internal object ComposableSingletonsQuickActionsBottomSheet {
    // Empty content slot
    val lambda1: @Composable () -> Unit = {}
}

/*
 * Draws the assistant screen's top app bar with a localized title, and passes navigation icon taps
 * to the callback its owner supplies.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.component.TopAppBar

internal class LivechatAiAssistantTopBar(
    val onNavigationIconClick: () -> Unit,
) {
    @Composable
    fun Content() {
        TopAppBar(
            title = stringResource(R.string.livechat_ai_screen_title),
            onNavigationIconClick = onNavigationIconClick
        )
    }
}

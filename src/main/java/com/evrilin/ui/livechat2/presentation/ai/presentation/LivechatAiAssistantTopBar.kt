/*
 * Builds the screen's top app bar with a fixed title and no divider, and sends back-navigation
 * clicks to the given callback.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.component.TopAppBar

internal class LivechatAiAssistantTopBar(
    private val onNavigationIconClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The title comes from a string resource, so it follows the device language.
        TopAppBar(
            title = stringResource(R.string.livechat_ai_screen_title),
            showDivider = false,
            onNavigationIconClick = onNavigationIconClick,
        )
    }
}

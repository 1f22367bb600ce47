/*
 * Holds one stored composable lambda that draws LiveChatSettingsScreen with fixed state and
 * callbacks that do nothing.
 */
package com.evrilin.ui.settings.livechat.presentation

import androidx.compose.runtime.Composable
import com.evrilin.design.compose.common.loadable.LoadableContentVs2

internal object `ComposableSingletons$LiveChatSettingsScreenKt` {
    /**
     * Fixed sample state: automatic behavior off, manual behavior on, and conversations visible to
     * all agents.
     */
    val `lambda$328024795`: @Composable () -> Unit = {
        LiveChatSettingsScreen(
            vs = LiveChatSettingsScreenVs(
                behaviorAutomatically = LoadableContentVs2.Content(false),
                behaviorManually = LoadableContentVs2.Content(true),
                conversationsVisibleToAllAgents = true,
            ),
            back = {},
            onOptionClick = {},
        )
    }
}

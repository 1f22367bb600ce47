/*
 * Immutable state for the live chat settings screen: two loadable flags for automatic and manual
 * behavior, plus a plain flag for whether conversations are visible to all agents.
 */
package com.evrilin.ui.settings.livechat.presentation

import com.evrilin.design.compose.common.loadable.LoadableContentVs2

data class LiveChatSettingsScreenVs(
    val behaviorAutomatically: LoadableContentVs2<Boolean>,
    val behaviorManually: LoadableContentVs2<Boolean>,
    val conversationsVisibleToAllAgents: Boolean
) {
    companion object {
        /**
         * Starting state: both behaviors already loaded as false, and visibility to all agents set
         * to true.
         */
        val IDLE = LiveChatSettingsScreenVs(
            behaviorAutomatically = LoadableContentVs2.Content(false),
            behaviorManually = LoadableContentVs2.Content(false),
            conversationsVisibleToAllAgents = true
        )
    }
}

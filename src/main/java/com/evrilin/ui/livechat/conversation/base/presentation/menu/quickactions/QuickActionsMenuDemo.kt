/*
 * Renders QuickActionsMenu on a neutral100 background, anchored at the top start of its box, with
 * fixed sample parameters and empty callbacks.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.menu.quickactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.conversation.base.presentation.SystemMessagesVisibility

/**
 * Public, unlike the internal slot lambdas beside it, so other modules can reference it.
 */
val quickActionsMenuDemo: @Composable () -> Unit =
    {
        Box(Modifier.background(EvriLinTheme.colorPalettes.neutral100), Alignment.TopStart) {
            // The ten empty callbacks are passed by position after the named params, so what each
            // one stands for depends on QuickActionsMenu's parameter order. Read-only mode, zero
            // audio duration and hidden system messages fix one menu state.
            QuickActionsMenu(
                params =
                    QuickActionsMenuParams(
                        audioDuration = 0,
                        status = User.Status.Active,
                        channel = ChannelId.Instagram,
                        isConversationReadOnly = true,
                        systemMessagesVisibility = SystemMessagesVisibility.Hidden,
                    ),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
            )
        }
    }

/*
 * Draws a menu for choosing which conversations to show, with one item each for open, closed and
 * all, stacked in a column. Each item passes its own fixed status value to the one shared
 * callback. The caller therefore owns the chosen status and any filtering, and the menu keeps no
 * selection and marks none as current. A preview renders the menu inside the app theme.
 */
package com.evrilin.ui.livechat.host.base.presentation.menu.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.evrilin.design.R
import com.evrilin.design.compose.menu.MenuItem
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun LiveChatConversationsStatusMenu(
    callbacks: LiveChatConversationsStatusMenuCallbacks
) {
    // The order of the items here is their on-screen order from top to bottom: open, closed, all.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Icons come from the imported design-module R. Labels need the fully qualified
        // com.evrilin.R.
        MenuItem(
            icon = R.drawable.ic_inbox,
            text = stringResource(id = com.evrilin.R.string.title_conversations_open),
            onClick = { callbacks.onConversationsStatusSelected(LiveChatConversationsStatusVs.OPEN) }
        )
        MenuItem(
            icon = R.drawable.ic_checkmark_outlined,
            text = stringResource(id = com.evrilin.R.string.title_conversations_close),
            onClick = { callbacks.onConversationsStatusSelected(LiveChatConversationsStatusVs.CLOSED) }
        )
        MenuItem(
            icon = R.drawable.ic_all,
            text = stringResource(id = com.evrilin.R.string.title_conversations_all),
            onClick = { callbacks.onConversationsStatusSelected(LiveChatConversationsStatusVs.ALL) }
        )
    }
}

/**
 * The no-op callback lets the menu render inside EvriLinTheme without a host.
 */
@Preview
@Composable
fun PreviewLiveChatConversationsStatusMenu() {
    EvriLinTheme {
        LiveChatConversationsStatusMenu(
            callbacks = object : LiveChatConversationsStatusMenuCallbacks {
                // The empty body means a selection made in the preview has no effect.
                override fun onConversationsStatusSelected(newStatus: LiveChatConversationsStatusVs) {
                }
            }
        )
    }
}

/*
 * Draws the live chat host's main menu as a column, aligned to the top and start, that holds one
 * close-all-conversations item. Its click goes straight to the supplied callbacks, and the menu
 * handles nothing itself.
 */
package com.evrilin.ui.livechat.host.base.presentation.menu.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import com.evrilin.design.R
import com.evrilin.design.compose.menu.MenuItem

/**
 * The menu holds no state, so the caller decides everything that follows the click.
 */
@Composable
fun LiveChatMainMenu(
    callbacks: LiveChatHostMainMenuCallbacks,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The icon resolves against the imported design-module R, while the label uses the app's
        // com.evrilin.R.
        MenuItem(
            icon = R.drawable.ic_duble_tick,
            text = stringResource(id = com.evrilin.R.string.live_chat_settings_close_all_conversations),
            onClick = { callbacks.onCloseAllConversationsClicked() }
        )
    }
}

/*
 * Renders the live chat menu as a column with a single item whose click is forwarded to the
 * supplied callbacks' close-all-conversations handler. The label comes from the app's string
 * resources and the icon from the design module.
 */
package com.evrilin.ui.livechat.host.base.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R as RS
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.menu.MenuItem

@Composable
fun LiveChatMenu(callbacks: LiveChatMenuCallbacks) {
    Column(
        modifier = Modifier,
    ) {
        MenuItem(
            icon = DesignR.drawable.ic_duble_tick,
            text = stringResource(RS.string.live_chat_settings_close_all_conversations),
            onClick = { callbacks.onCloseAllConversationsClicked() },
        )

    }
}

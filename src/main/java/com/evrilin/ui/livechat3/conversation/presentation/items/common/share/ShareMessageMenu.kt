/*
 * Adds one share entry to a context menu laid out in a column. Clicking it passes the message id
 * to ShareMessageCallbacks and then calls onClose, so the menu is dismissed only after the
 * callback has run.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common.share

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evrilin.R
import com.evrilin.design.compose.common.menu.ContextMenuItem2
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ColumnScope.ShareMessageMenu(
    messageId: Long,
    callbacks: ShareMessageCallbacks,
    onClose: () -> Unit
) {
    // The background follows the system dark-theme setting and is read again on each
    // recomposition, rather than using the shared menuBackgroundColor.
    ContextMenuItem2(
        modifier = if (isSystemInDarkTheme()) {
            Modifier.background(EvriLinTheme.colorPalettes.neutral100)
        } else {
            Modifier.background(EvriLinTheme.colorPalettes.neutral)
        },
        text = stringResource(id = R.string.menu_title_share_link_to_message),
        iconRes = com.evrilin.design.R.drawable.ic_share,
        onClick = {
            callbacks.onShareMessageClick(messageId)
            onClose()
        }
    )
}

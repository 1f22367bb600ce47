/*
 * Adds copy and create-snippet entries to a context menu laid out in a column. Both entries hand
 * the same message text to TextMenuCallbacks and then call onClose, so the menu closes after
 * either action.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common.text.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evrilin.R
import com.evrilin.design.compose.common.menu.ContextMenuItem2
import com.evrilin.ui.livechat3.conversation.presentation.items.common.menuBackgroundColor
import com.evrilin.ui.livechat3.conversation.presentation.items.common.menuDividerColor

@Composable
fun ColumnScope.TextItemMenu(
    text: String,
    callbacks: TextMenuCallbacks,
    onClose: () -> Unit
) {
    // This item does no copying itself; it only forwards the text to onCopyTextClick.
    ContextMenuItem2(
        modifier = Modifier.background(menuBackgroundColor),
        text = stringResource(R.string.menu_title_copy),
        iconRes = com.evrilin.design.R.drawable.ic_copy,
        onClick = {
            callbacks.onCopyTextClick(text)
            onClose()
        }
    )
    // Separates the two entries using the shared menu divider color.
    Divider(color = menuDividerColor)
    // The same text goes to onCreateCannedResponseClick, under the snippet label.
    ContextMenuItem2(
        modifier = Modifier.background(menuBackgroundColor),
        text = stringResource(R.string.menu_title_create_snippet),
        iconRes = R.drawable.ic_add_quickreply_outlined,
        onClick = {
            callbacks.onCreateCannedResponseClick(text)
            onClose()
        }
    )
}

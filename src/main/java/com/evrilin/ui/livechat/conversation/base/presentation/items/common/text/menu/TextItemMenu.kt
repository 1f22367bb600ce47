/*
 * Adds a two-entry context menu for a text item to the enclosing column: copy, then
 * create-snippet, with a divider between them. Each entry passes the item's text to the matching
 * TextMenuCallbacks method and then calls onClose, so the menu is dismissed after the action has
 * run.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.R as CoreR
import com.evrilin.design.compose.common.menu.ContextMenuItem2 as ContextMenuItem
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.getMenuBackgroundColor
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.getMenuDividerColor

@Composable
fun ColumnScope.TextItemMenu(
    text: String,
    callbacks: TextMenuCallbacks,
    onClose: () -> Unit,
) {
    // Both entries share this one modifier, so they get the same menu background.
    val itemModifier = Modifier.background(getMenuBackgroundColor())

    ContextMenuItem(
        modifier = itemModifier,
        text = stringResource(id = R.string.menu_title_copy),
        iconRes = CoreR.drawable.ic_copy,
        onClick = {
            callbacks.onCopyTextClick(text)
            onClose()
        }
    )
    Divider(color = getMenuDividerColor())
    // The label says create snippet, but the click goes to onCreateCannedResponseClick with the
    // same text.
    ContextMenuItem(
        modifier = itemModifier,
        text = stringResource(id = R.string.menu_title_create_snippet),
        iconRes = CoreR.drawable.ic_edit,
        onClick = {
            callbacks.onCreateCannedResponseClick(text)
            onClose()
        }
    )
}

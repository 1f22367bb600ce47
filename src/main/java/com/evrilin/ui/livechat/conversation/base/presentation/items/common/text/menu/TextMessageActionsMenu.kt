/*
 * Builds the context menu for a text message. The public entry assembles the action list, dropping
 * CreateSnippet unless it is allowed, and wraps it in MessageContextMenu, which is driven by the
 * state's visibility. The private column renders each action as a menu item with dividers between
 * items, and each click runs the action's handler and then hides the menu through that same state.
 * rememberTextMessageContextMenuState creates that state holder and keeps it across
 * recompositions.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common.text.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.common.menu.ContextMenuItem2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.getMenuBackgroundColor
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.getMenuDividerColor
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu

@Composable
internal fun TextMessageContextMenu(
    messageId: Long,
    textContent: TextValue2,
    canCreateSnippet: Boolean,
    state: TextMessageContextMenuState,
    callbacks: TextMessageMenuCallbacks,
) {
    // The hideMenu lambda is remembered per state instance, so it stays stable across
    // recompositions.
    MessageContextMenu(
        isMenuVisible = state.isMenuVisible,
        hideMenu = remember(state) { { state.hideMenu() } },
    ) {
        // With canCreateSnippet false the items are Copy and Share; otherwise they are Copy,
        // CreateSnippet and Share.
        TextMessageActionsMenu(
            messageId = messageId,
            value = textContent,
            state = state,
            callbacks = callbacks,
            items = listOfNotNull(
                TextMessageActionType.Copy,
                TextMessageActionType.CreateSnippet.takeIf { canCreateSnippet },
                TextMessageActionType.Share,
            ).asImmutable(),
        )
    }
}

@Composable
private fun TextMessageActionsMenu(
    messageId: Long,
    value: TextValue2,
    state: TextMessageContextMenuState,
    callbacks: TextMessageMenuCallbacks,
    items: ImmutableList<TextMessageActionType>,
) {
    Column {
        // The text is resolved once here and shared by every item's handler.
        val text = value.getString()
        val modifier = Modifier.background(getMenuBackgroundColor())
        items.forEachIndexed { index, item ->
            ContextMenuItem2(
                modifier = modifier,
                text = stringResource(item.titleRes),
                iconRes = item.iconRes,
                onClick = remember(item, callbacks, text, messageId, state) {
                    {
                        item.onAction(callbacks, text, messageId)
                        state.hideMenu()
                    }
                },
            )
            // With three items, dividers follow only indices 0 and 1, so no divider trails the
            // last item.
            if (index != items.lastIndex) HorizontalDivider(color = getMenuDividerColor())
        }
    }
}

@Composable
fun rememberTextMessageContextMenuState() =
    remember { TextMessageContextMenuState() }

/*
 * Renders an automation step block that shows a message text, a highlighted reply row under it and
 * a context menu opened by long press. Whether the menu is visible is state kept inside the
 * composable. The long-click action sets it to true, and the menu writes changes back through
 * onExpanded, so opening and closing stay in sync. A preview builds sample reply data to display
 * the block.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.component.contextmenu.ContextMenuWithItems
import com.evrilin.design.compose.component.listitem.ListItemContent
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.text.TextBlock

@Composable
fun AutomationUserInputBlock(
    vs: AutomationUserInputBlockVs,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onContextItemClick: (ContextMenuItemVs) -> Unit,
    onButtonClick: (AutomationBlockButtonPayloadAction) -> Unit = {},
) {
    // Menu visibility is kept only in this composable, is remembered across recompositions and
    // starts closed when the block enters composition again.
    var showMenu by remember { mutableStateOf(false) }

    // One remembered interaction source feeds the bounded ripple, so press feedback follows this
    // column's gestures.
    val interactionSource = remember { MutableInteractionSource() }
    val ripple = ripple(bounded = true)
    // A long click opens the context menu before notifying the caller
    val onLongClickAction = remember(onLongClick) {
        {
            // Because remember is keyed on onLongClick, a new handler from the caller rebuilds
            // this lambda, so a stale handler is never called.
            showMenu = true
            onLongClick()
        }
    }
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Clipping before combinedClickable keeps the ripple inside the 12dp rounded corners.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple,
                    onClick = onClick,
                    onLongClick = onLongClickAction
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onButtonClick defaults to a no-op, so buttons in the text do nothing unless the
            // caller passes a handler.
            TextBlock(text = vs.text, onButtonClick = onButtonClick)
            Surface(
                color = EvriLinTheme.colorPalettes.brandedPurple200,
            ) {
                ListItemContent(
                    title = vs.replyVs.title,
                    subtitle = vs.replyVs.subtitle,
                    state = vs.replyVs.icon,
                )
            }
            // expanded reads showMenu and onExpanded writes back the new value, for example false
            // on dismissal, so the menu closes itself.
            ContextMenuWithItems(
                expanded = showMenu,
                items = vs.contextMenuItems,
                onItemClick = onContextItemClick,
                onExpanded = { showMenu = it }
            )
        }
    }
}

@Preview
@Composable
private fun PreviewUserInputBlock() {
    EvriLinTheme {
        Column {
            // The reply row gets a sample title, a subtitle and a drawable icon from the design
            // resources.
            val replyVs = AutomationUserInputBlockVs.ReplyVs(
                title = "Yes".toTextValueChars(),
                subtitle = "Post".toTextValueChars(),
                icon = IconVs(value = com.evrilin.design.R.drawable.ic_tag_remove.toImageValue())
            )
            // No context menu items or onButtonClick are passed here, so this preview relies on
            // the defaults.
            AutomationUserInputBlock(
                vs = AutomationUserInputBlockVs(
                    id = "preview",
                    text = "Choose an option".toTextValueChars(),
                    replyVs = replyVs,
                ),
                onClick = {},
                onLongClick = { },
                onContextItemClick = {}
            )
        }
    }
}

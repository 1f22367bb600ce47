/*
 * Renders one text step block that responds to tap and long press and can show a context menu. A
 * long press sets a local visibility flag and then forwards the event. ContextMenuWithItems reads
 * that flag and writes it back through onExpanded when it opens or closes. The text, error flag,
 * buttons and menu items all come from AutomationTextBlockVs, and button taps go straight to
 * onButtonClick.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.text

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.component.contextmenu.ContextMenuWithItems
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction

/**
 * Menu visibility is the only state this composable keeps itself. By the time onTextLongClick
 * runs, the menu has already been flagged open.
 */
@Composable
fun AutomationTextBlock(
    state: AutomationTextBlockVs,
    onTextClick: () -> Unit,
    onTextLongClick: () -> Unit,
    onButtonClick: (AutomationBlockButtonPayloadAction) -> Unit,
    onContextItemClick: (ContextMenuItemVs) -> Unit,
) {
    // This flag lives only in this composition rather than in the view state. Recomposing with a
    // new AutomationTextBlockVs therefore does not close an open menu.
    var isContextMenuVisible by remember { mutableStateOf(false) }
    // A bounded ripple is drawn inside the 12dp rounded shape. This is because clip comes before
    // combinedClickable in the modifier chain.
    val indication = ripple(bounded = true)
    Box(
        content = {
            TextBlock(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(12.dp))
                    .combinedClickable(
                        indication = indication,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onTextClick,
                        onLongClick = {
                            // A long press opens the context menu as well
                            isContextMenuVisible = true
                            onTextLongClick()
                        },
                    )
                    .heightIn(min = 96.dp),
                text = state.text,
                isError = state.isError,
                buttons = state.buttons,
                onButtonClick = onButtonClick,
            )
            ContextMenuWithItems(
                expanded = isContextMenuVisible,
                items = state.contextMenuItems,
                onItemClick = onContextItemClick,
                onExpanded = { isContextMenuVisible = it }
            )
        }
    )
}

@Preview
@Composable
private fun PreviewAutomationTextNodeError() {
    EvriLinTheme {
    }
}

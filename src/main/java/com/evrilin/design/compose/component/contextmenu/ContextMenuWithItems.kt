package com.evrilin.design.compose.component.contextmenu

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.Decoration
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Renders [ContextMenu] with list of [ContextMenuItem] items
 *
 * @param expanded If set to `true`, the menu is currently open.
 * @param onExpanded An external update to [expanded] triggered by this composable or its internals
 * @param contentOffset The offset of the content.
 * @param onItemClick Callback to be invoked when an item is clicked.
 */
@Composable
fun ContextMenuWithItems(
    expanded: Boolean,
    contentOffset: DpOffset = DpOffset(0.dp, 0.dp),
    onItemClick: (ContextMenuItemVs) -> Unit,
    items: () -> List<ContextMenuItemVs>,
    onExpanded: (Boolean) -> Unit,
) {
    val colorPalettes = EvriLinTheme.colorPalettes

    // Dismissal is reported only through onExpanded(false); the caller owns the expanded state.
    ContextMenu(
        expanded,
        onDismissRequest = { onExpanded(false) },
        Modifier.background(colorPalettes.neutral),
        contentOffset,
    ) {
        // The list is read inside the menu content, when that content composes.
        items().forEach {
            Decoration(it.decoration) {
                ContextMenuItem(vs = it) {
                    // The item is reported before the menu is closed, so onItemClick sees the
                    // click while the menu is still expanded.
                    onItemClick(it)
                    onExpanded(false)
                }
            }
        }
    }
}

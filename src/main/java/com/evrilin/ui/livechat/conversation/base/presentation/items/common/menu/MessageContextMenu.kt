package com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.evrilin.design.compose.component.contextmenu.ContextMenu

/**
 * The long-press menu of a message item. It shows while [expanded] is true; a tap outside sets
 * it back to false.
 */
@Composable
fun MessageContextMenu(
    expanded: MutableState<Boolean>,
    content: @Composable ColumnScope.() -> Unit,
) {
    MessageContextMenu(
        isMenuVisible = expanded.value,
        hideMenu = { expanded.value = false },
        content = content,
    )
}

/**
 * The same menu driven by a visibility flag and a hide action held elsewhere.
 */
@Composable
fun MessageContextMenu(
    isMenuVisible: Boolean,
    hideMenu: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    ContextMenu(
        expanded = isMenuVisible,
        onDismissRequest = hideMenu,
        content = content,
    )
}

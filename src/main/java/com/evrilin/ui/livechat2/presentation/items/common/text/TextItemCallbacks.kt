/*
 * Bundles a text item's click, shortcut and menu handlers, each defaulting to a no-op.
 */
package com.evrilin.ui.livechat2.presentation.items.common.text

import com.evrilin.design.compose.common.annotation.Shortcut

class TextItemCallbacks(
    val onShortcutClick: (Shortcut) -> Unit = {},
    val onClick: () -> Unit = {},
    val onMenuItemClick: (TextItemMenuOperation) -> Unit = {}
)

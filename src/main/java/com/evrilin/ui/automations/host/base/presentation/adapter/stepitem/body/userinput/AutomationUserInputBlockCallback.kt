/*
 * Groups the user input block's handlers: a click carrying a payload action, a long click, and a
 * context menu pick.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput

import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs

data class AutomationUserInputBlockCallback(
    val onClick: (AutomationUserInputBlockPayloadAction) -> Unit,
    val onLongClick: () -> Unit,
    val onContextItemClick: (ContextMenuItemVs) -> Unit,
)

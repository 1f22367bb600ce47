/*
 * Bundles the handlers for an image block's click, long click and context menu item selection.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image

import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs

class AutomationImageBlockCallbacks(
    val onClick: (AutomationImageBlockVs) -> Unit,
    val onLongClick: (AutomationImageBlockVs) -> Unit,
    val onContextItemClick: (ContextMenuItemVs) -> Unit,
)

/*
 * Groups the handlers that a text block forwards to its owner, so the delegate can give one shared
 * set to every holder it creates.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.text

import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction

/**
 * Click and long-click receive the item's payload, which may be null.
 */
class AutomationTextBlockCallbacks(
    val onClick: (FlowTextBlockBo?) -> Unit,
    val onLongClick: (FlowTextBlockBo?) -> Unit,
    val onButtonClick: (AutomationBlockButtonPayloadAction) -> Unit,
    val onContextItemClick: (ContextMenuItemVs) -> Unit,
)

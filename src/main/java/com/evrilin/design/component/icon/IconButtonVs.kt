/*
 * Icon button state: required icon, optional background and payload, badge off by default, and
 * context menu items built lazily by a lambda.
 */
package com.evrilin.design.component.icon

import com.evrilin.design.base.ViewState
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.value.ImageValue

data class IconButtonVs(
    val icon: ImageValue.Resource,
    val iconBackground: IconBackground? = null,
    override val payload: Any? = null,
    val showBadge: Boolean = false,
    val contextMenuItems: (() -> List<ContextMenuItemVs>)? = null,
) : ViewState

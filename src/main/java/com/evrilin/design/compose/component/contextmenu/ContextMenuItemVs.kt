/*
 * Holds the display data for one context-menu row: the id, decoration, payload and group required
 * by ItemVs, plus the label text and an optional drawable-resource icon.
 */
package com.evrilin.design.compose.component.contextmenu

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class ContextMenuItemVs(
    override val id: String,
    override val decoration: Decoration? = null,
    override val payload: Any? = null,
    override val group: Group? = null,
    val text: TextValue,
    val icon: ImageValue.Resource? = null,
) : ItemVs

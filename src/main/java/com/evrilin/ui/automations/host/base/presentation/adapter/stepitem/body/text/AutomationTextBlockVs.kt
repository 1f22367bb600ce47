/*
 * Holds the view state for one text step block as an ItemVs list item: an optional domain payload,
 * decoration, group and text, plus an error flag and buttons. The secondary constructor gives
 * every field a default and also sets the context menu supplier. That supplier sits outside the
 * data class's generated equality.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.text

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.value.TextValue
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonVs

data class AutomationTextBlockVs(
    override val id: String,
    override val payload: FlowTextBlockBo?,
    override val decoration: Decoration?,
    override val group: Group?,
    val text: TextValue?,
    val isError: Boolean,
    val buttons: List<AutomationBlockButtonVs>,
) : ItemVs {

    // Kept out of the primary constructor so it takes no part in equals, hashCode and copy
    var contextMenuItems: () -> List<ContextMenuItemVs> = { emptyList() }
        /**
         * Only the secondary constructor sets this supplier. copy() goes through the primary
         * constructor, so a copied instance falls back to the empty supplier.
         */
        private set

    constructor(
        id: String = randomId(),
        payload: FlowTextBlockBo? = null,
        decoration: Decoration? = null,
        group: Group? = null,
        text: TextValue? = null,
        isError: Boolean = false,
        buttons: List<AutomationBlockButtonVs> = emptyList(),
        contextMenuItems: () -> List<ContextMenuItemVs> = { emptyList() },
    ) : this(id, payload, decoration, group, text, isError, buttons) {
        this.contextMenuItems = contextMenuItems
    }
}

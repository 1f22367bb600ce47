/*
 * Holds the view state for one list item that carries a row of block buttons. The id defaults to a
 * random value, and the nullable states list has no default, so callers must pass it.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.buttons

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.component.blockbutton.BlockButtonVs

data class AutomationBlockButtonsVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val states: List<BlockButtonVs>?
) : ItemVs

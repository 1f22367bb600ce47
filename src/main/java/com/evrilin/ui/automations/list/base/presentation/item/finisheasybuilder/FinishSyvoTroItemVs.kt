/*
 * Describes the prompt row as a single list item with no group or decoration, whose id and payload
 * share one fixed string.
 */
package com.evrilin.ui.automations.list.base.presentation.item.finisheasybuilder

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group

data object FinishSyvoTroItemVs : ItemVs {
    override val id: String = "continue_automation"
    override val group: Group? = null
    override val decoration: Decoration? = null
    override val payload: String = "continue_automation"
}

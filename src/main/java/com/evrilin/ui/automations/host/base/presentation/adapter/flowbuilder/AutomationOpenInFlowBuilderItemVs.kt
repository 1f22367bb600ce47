/*
 * Defines the single flow builder row item. Its fixed id makes diffing always match it to itself,
 * and it has no payload, decoration or group.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.flowbuilder

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group

data object AutomationOpenInFlowBuilderItemVs : ItemVs {
    override val id: String = "open_in_flow_builder_item"
    override val payload: Any? = null
    override val decoration: Decoration? = null
    override val group: Group? = null
}

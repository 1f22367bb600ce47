/*
 * Immutable state for one automation flow row, which pairs the FlowEntity payload with its display
 * fields.
 */
package com.evrilin.ui.automations.list.base.presentation.item

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowEntity

/**
 * Decoration and group are null unless given, and equality compares every field, payload included.
 */
data class AutomationFlowItemVs(
    override val id: String,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    override val payload: FlowEntity,

    val flowName: String,
    val channelIds: ImmutableList<ChannelId>,

    val lastUpdate: Long,
    val isSyvoTro: Boolean,
) : ItemVs

/*
 * Pairs a flow entity with its feed-comment trigger, as built from a server response.
 */
package com.evrilin.ui.automations.fennoza.trigger.base.domain

import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger.FeedComment

data class FlowForFennoZaBo(
    val flow: FlowEntity,
    val fennoZa: FeedComment,
)

/*
 * Holds the tap and options-tap handlers, each given the tapped flow.
 */
package com.evrilin.ui.automations.list.base.presentation.item

import com.evrilin.domain.entity.automation.FlowEntity

class AutomationFlowItemCallbacks(
    val onClick: (item: FlowEntity) -> Unit,
    val onOptionsClick: (item: FlowEntity) -> Unit,
)

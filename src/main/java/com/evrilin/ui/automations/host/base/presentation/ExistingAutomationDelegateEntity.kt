/*
 * Loads an existing flow into the host view model: the draft gets the delegate's trigger applied
 * via withTrigger, while flowState receives the entity unchanged.
 */
package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.kotlin.ex.setInnerValue

internal suspend fun AutomationHostViewModel.applyExistingAutomationEntity(
    delegate: AutomationHostViewModel.ExistingAutomationDelegate,
    entity: FlowEntity
) {
    flowDraftState.setInnerValue(entity.withTrigger(delegate.trigger))
    flowState.value = entity
}

package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.domain.entity.automation.FlowEntity
import kotlin.collections.IndexedValue

/** Returns the indexed value when both it and the entity are present; otherwise returns the entity. */
internal class AutomationHostViewModelEntitySelector {
    suspend operator fun invoke(entity: FlowEntity?, value: IndexedValue<FlowEntity?>): FlowEntity? {
        // A null entity yields null even if value.value is set; the index itself is never read.
        return if (value.value != null && entity != null) value.value else entity
    }
}

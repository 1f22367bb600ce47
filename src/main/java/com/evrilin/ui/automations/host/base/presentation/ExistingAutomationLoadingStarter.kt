package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.design.base.ContentVs2

/** Loading-state helper for an existing automation. */
internal class ExistingAutomationLoadingStarter(
    private val model: AutomationHostViewModel,
) {
    /** Sets the items state to Loading. */
    suspend operator fun invoke() {
        // Overwrites whatever items state is current, including previously loaded content.
        model._items.value = ContentVs2.Loading
    }
}

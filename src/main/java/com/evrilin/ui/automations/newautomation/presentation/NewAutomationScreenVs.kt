/*
 * Holds the new-automation screen state: immutable trigger and template lists that the view model
 * derives from loaded automation starters.
 */
package com.evrilin.ui.automations.newautomation.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.automations.newautomation.presentation.templates.TemplateObraVio
import com.evrilin.ui.automations.newautomation.presentation.triggers.TriggerObraVio

data class NewAutomationScreenVs(
    val triggers: ImmutableList<TriggerObraVio>,
    val templates: ImmutableList<TemplateObraVio>,
)

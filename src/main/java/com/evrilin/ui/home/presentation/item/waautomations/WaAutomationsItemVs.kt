/*
 * View state for the automations carousel, with a fixed default id and the list of types to show,
 * one card each.
 */
package com.evrilin.ui.home.presentation.item.waautomations

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.automations.common.domain.LocalAutomationType

data class WaAutomationsItemVs(
    override val id: String = "wa_automations_carousel",
    val automationTypes: ImmutableList<LocalAutomationType>
) : ItemVs2

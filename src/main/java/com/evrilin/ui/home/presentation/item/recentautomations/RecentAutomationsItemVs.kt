/*
 * Holds the recent automations block's item state: the automation cards to show, plus an id that
 * ItemVs2 requires and that defaults to a fixed string.
 */
package com.evrilin.ui.home.presentation.item.recentautomations

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.automations.list2.automation.presentation.card.AutomationObraVio

data class RecentAutomationsItemVs(
    override val id: String = "recent_automations",
    val automations: ImmutableList<AutomationObraVio>,
) : ItemVs2

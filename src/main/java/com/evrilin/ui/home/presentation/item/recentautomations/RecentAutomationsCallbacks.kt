/*
 * Gathers an automation's card, menu and delete-confirmation callbacks into one interface, and
 * adds a single view-all handler for the recent automations item.
 */
package com.evrilin.ui.home.presentation.item.recentautomations

import com.evrilin.ui.automations.list2.automation.presentation.AutomationCallbacks
import com.evrilin.ui.automations.list2.automation.presentation.dialog.AutomationDeleteConfirmationCallbacks
import com.evrilin.ui.automations.list2.automation.presentation.menu.AutomationMenuCallbacks

interface RecentAutomationsCallbacks :
    AutomationCallbacks,
    AutomationMenuCallbacks,
    AutomationDeleteConfirmationCallbacks {
    fun onRecentAutomationsViewAllClick()
}

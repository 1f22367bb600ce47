/*
 * Handlers for the automation menu's four item clicks and its dismissal; only the edit click
 * carries data, the builder type.
 */
package com.evrilin.ui.automations.list2.automation.presentation.menu

import com.evrilin.ui.automations.common.domain.BuilderType

interface AutomationMenuCallbacks {
    fun onAutomationRenameClick()
    fun onAutomationDuplicateClick()
    fun onAutomationEditClick(builderType: BuilderType)
    fun onAutomationDeleteClick()

    fun onAutomationMenuDismissed()
}

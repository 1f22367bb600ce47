/*
 * Three callbacks the delete dialog invokes: accept, decline, or dismiss.
 */
package com.evrilin.ui.automations.list2.automation.presentation.dialog

interface AutomationDeleteConfirmationCallbacks {
    fun onAutomationDeleteAccepted()
    fun onAutomationDeleteDeclined()
    fun onAutomationDeleteDismissed()
}

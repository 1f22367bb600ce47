/*
 * Receives the folder path when an automation folder entry is clicked.
 */
package com.evrilin.ui.automations.list2.base.presentation

interface AutomationFolderCallbacks {

    fun onAutomationFolderClick(path: String)
}

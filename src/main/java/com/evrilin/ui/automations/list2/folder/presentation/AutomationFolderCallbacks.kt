/*
 * Receives folder taps from AutomationFolder, with the folder identified by its path string.
 */
package com.evrilin.ui.automations.list2.folder.presentation

interface AutomationFolderCallbacks {
    fun onAutomationFolderClick(path: String)
}

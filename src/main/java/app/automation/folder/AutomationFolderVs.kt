package app.automation.folder

/** A folder of the automations list, as this package names it. */
typealias AutomationFolderVs = com.evrilin.ui.automations.list2.folder.presentation.AutomationFolderVs

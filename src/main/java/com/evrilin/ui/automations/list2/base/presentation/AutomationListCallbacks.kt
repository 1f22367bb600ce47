/*
 * Gathers the automation list screen's actions into one interface. It inherits the error
 * placeholder, paging, automation card, menu, delete confirmation, folder, basic automation and
 * draft callback sets, and adds back, new automation and refresh actions. A single implementer
 * must therefore handle all of them.
 */
package com.evrilin.ui.automations.list2.base.presentation

import com.evrilin.common.presentation.paging2.PagingCallbacks
import com.evrilin.common.presentation.placeholder.error.ErrorPlaceholderCallbacks
import com.evrilin.ui.automations.list2.automation.presentation.AutomationCallbacks
import com.evrilin.ui.automations.list2.automation.presentation.dialog.AutomationDeleteConfirmationCallbacks
import com.evrilin.ui.automations.list2.automation.presentation.menu.AutomationMenuCallbacks
import com.evrilin.ui.automations.list2.basicautomations.presentation.BasicAutomationCallbacks
import com.evrilin.ui.automations.list2.draftautomation.DraftAutomationCallbacks
import com.evrilin.ui.automations.list2.folder.presentation.AutomationFolderCallbacks

interface AutomationListCallbacks : ErrorPlaceholderCallbacks, PagingCallbacks,
    AutomationCallbacks, AutomationMenuCallbacks, AutomationDeleteConfirmationCallbacks,
    AutomationFolderCallbacks, BasicAutomationCallbacks, DraftAutomationCallbacks {

    fun onBackClick()

    fun onNewAutomationClick()

    fun onRefresh()
}

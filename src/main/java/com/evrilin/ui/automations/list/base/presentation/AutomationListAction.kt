/*
 * Commands on single flows, as parcelable Action subclasses so they can travel in a fragment
 * result bundle; AutomationListFragment reads them under automation_list_menu and passes them to
 * onMenuItemSelected.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class AutomationListAction : Action {

    @Parcelize
    class RenameFlow(val flowNs: String, val name: String) : AutomationListAction()

    @Parcelize
    class DeleteFlow(val flow: AutomationListItemType.Flow) : AutomationListAction()

    @Parcelize
    class DuplicateFlow(val flowNs: String) : AutomationListAction()

    @Parcelize
    class OpenInFlowBuilder(val flowNs: String) : AutomationListAction()

    @Parcelize
    class ShowDeleteConfirmDialog(val flowNs: String) : AutomationListAction()
}

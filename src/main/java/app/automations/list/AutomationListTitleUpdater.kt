/*
 * Starts showing a folder. It drops history entries matched for that folder, appends a fresh
 * AutomationListState for it, puts the screen into loading, and titles the toolbar with the folder
 * name, or with the default title when the folder is null. collectState later fills in the entry
 * appended here.
 */
package app.automations.list

import callbacks.CapturedCallbacks
import collect.CollectionUtils
import com.evrilin.R
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel
import app.messaging.AutomationFolder
import liststate.LoadingState
import app.automation.state.AutomationListState
import app.menustate.ToolbarState

suspend fun AutomationsListViewModel.updateTitle(setup: Pair<*, AutomationFolder?>) {
    val folder = setup.second
    val history = recentAutomations
    // Matching entries are removed before the append, so the fresh state ends up as the last
    // entry, which is the one collectState and the scroll restore read.
    CollectionUtils.removeMatching(history, CapturedCallbacks(folder, 13))
    history.addLast(AutomationListState(folder))
    // Reset to false here; collectState sets it back to true once a result arrives.
    mutableToast.setValue(false)
    mutableCommand.setValue(LoadingState)
    val name = folder?.name
    val title: TextValue = if (name != null) {
        TextValue.Chars(name, null)
    } else {
        TextViewBinder.formatResource(R.string.automations_list_toolbar_title)
    }
    val icon = ImageValues.resource(R.drawable.ic_close)
    toolbar.setValue(ToolbarState(ToolbarIconType.NAV_CLOSE, title, icon))
}

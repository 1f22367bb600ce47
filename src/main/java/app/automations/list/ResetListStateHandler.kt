/*
 * Resets the automation list to its root: empties recentAutomations, pushes one
 * AutomationListState built with null, then publishes the default item holder and the root toolbar
 * with avatar, default title and a search action from searchQuery.
 */
package app.automations.list

import app.automation.state.AutomationListState
import app.automations.Params
import app.menustate.ToolbarState
import app.ui.result.DefaultItemHolder
import com.evrilin.R
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel

class ResetListStateHandler(
    private val viewModel: AutomationsListViewModel
) {

    suspend operator fun invoke(params: Params) {
        viewModel.recentAutomations.clear()
        viewModel.recentAutomations.addLast(AutomationListState(null))
        // This sets the toast state to false, while the back-navigation branch of
        // AutomationListLazyProvider sets it to true.
        viewModel.mutableToast.k(false)
        viewModel.mutableCommand.k(DefaultItemHolder)
        viewModel.mutableDialog.k(ToolbarState(
            navigationIcon = ToolbarIconType.AVATAR,
            title = TextViewBinder.formatResource(
                resId = R.string.automations_list_toolbar_title),
            actionIcon = ImageValue.Url(viewModel.searchQuery)
        ))
    }
}

/*
 * Applies one load result to the automation list by updating the newest history entry and the
 * screen's observable values. Loading changes nothing. Failure and success each replace the last
 * AutomationListState in recentAutomations with a copy that carries the new load state. A failure
 * publishes an error state built from the throwable. A success either shows the predefined
 * templates when there are no custom flows, or clears that menu and publishes the mapped view
 * state.
 */
package app.automations.list

import com.evrilin.analytics.AnalyticsParamMappers
import com.evrilin.ui.automations.list.base.presentation.AutomationListStateMapper
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel
import com.mobile.analytics.generated.AutomationsList
import deque.DequeUtils
import domain.Failure
import domain.LoadResult
import domain.Loading
import domain.Success
import errors.ErrorStates
import app.automations.FlowsAndAutomations
import liststate.ErrorState
import app.ui.sizing.SizeMode
import app.automation.state.AutomationListState
import app.automation.state.LoadState
import templates.TemplateItems

suspend fun AutomationsListViewModel.collectState(state: LoadResult) {
    val menu = mutableMenu
    val command = mutableCommand
    val history = recentAutomations
    val toast = mutableToast
    when (state) {
        Loading -> Unit
        is Failure -> {
            // Set to true on failure and on success; updateTitle resets it to false when a folder
            // starts loading.
            toast.setValue(true)
            // Removing the last entry and adding it back replaces it in place. With an empty
            // history, nothing is recorded.
            val last = DequeUtils.removeLastOrNull(history)
            if (last != null) {
                history.addLast(last.copy(loadState = LoadState.Error))
            }
            command.setValue(ErrorState(ErrorStates.fromThrowable(state.throwable, SizeMode.HUG)))
        }
        is Success<*> -> {
            val last = DequeUtils.removeLastOrNull(history)
            var updated: AutomationListState? = null
            if (last != null) {
                val data = state.data as FlowsAndAutomations
                updated = last.copy(automations = data.automations, flows = data.flows, loadState = LoadState.Idle)
                history.addLast(updated)
            }
            toast.setValue(true)
            // Without custom flows only the template menu changes, so the command value keeps what
            // it had, for example LoadingState set by updateTitle.
            if (!(state.data as FlowsAndAutomations).hasCustomFlows) {
                analytics.track(
                    AutomationsList.PredefinedTemplates.OpenedEvent(AnalyticsParamMappers.toAccountIdParam(pageId))
                )
                menu.setValue(TemplateItems.items)
            } else {
                menu.setValue(null)
                // With an empty history, updated stays null, so the command is cleared instead of
                // mapped.
                command.setValue(if (updated != null) AutomationListStateMapper.toViewState(updated) else null)
            }
        }
    }
}

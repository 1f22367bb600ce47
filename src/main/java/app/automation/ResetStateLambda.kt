/*
 * On any host event, whatever its contents, applies a fixed switch update to the view model's
 * feed-comment trigger.
 */
package app.automation

import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import hostevents.HostEvent
import statechanges.SwitchLambda

class ResetStateLambda(val viewModel: AutomationHostViewModel) : suspend (HostEvent) -> Unit {
    override suspend fun invoke(event: HostEvent) {
        viewModel.updateFeedCommentTrigger(SwitchLambda(16))
    }
}

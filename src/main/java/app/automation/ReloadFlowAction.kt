/*
 * Applies the given triggers, waits 300 ms, hides modal progress and reports the current
 * savedFlowState value, cast to FlowEntity, to onFlowSaved.
 */
package app.automation

import app.compose.support.ConsumableEvent
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import kotlinx.coroutines.delay

class ReloadFlowAction(
	private val presenter: AutomationHostViewModel
) {
	suspend operator fun invoke(triggers: List<FlowTrigger>) {
		presenter.handleTriggers(triggers)
		// Suspending pause, so progress stays visible briefly after the triggers are handled.
		delay(300L)
		presenter.globalAction.k(ConsumableEvent(GlobalAction.HideModalProgress))
		presenter.onFlowSaved(presenter.savedFlowState.value as FlowEntity)
	}
}

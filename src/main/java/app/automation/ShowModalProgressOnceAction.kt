/*
 * Wraps GlobalAction.ShowModalProgress in a ConsumableEvent and hands it to the host's
 * globalAction, with no arguments or other state involved.
 */
package app.automation

import app.compose.support.ConsumableEvent
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class ShowModalProgressOnceAction(
	private val presenter: AutomationHostViewModel
) {
	suspend operator fun invoke() {
		presenter.globalAction.k(ConsumableEvent(GlobalAction.ShowModalProgress))
	}
}

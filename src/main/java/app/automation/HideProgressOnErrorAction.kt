/*
 * Recovers from a failure by hiding modal progress, updating the feed comment trigger with
 * SwitchLambda(17), then passing the throwable on to handleError.
 */
package app.automation

import app.compose.support.ConsumableEvent
import app.search.SwitchLambda
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class HideProgressOnErrorAction(
	private val presenter: AutomationHostViewModel
) {
	suspend operator fun invoke(throwable: Throwable) {
		presenter.globalAction.k(ConsumableEvent(GlobalAction.HideModalProgress))
		presenter.updateFeedCommentTrigger(SwitchLambda(17))
		presenter.handleError(throwable)
	}
}

/*
 * Start callback that wraps GlobalAction.ShowModalProgress in a ConsumableEvent and posts it to
 * the view model's mutableProgress.
 */
package automations.defaultreply

import com.evrilin.ui.action.GlobalAction
import app.compose.support.ConsumableEvent

class ShowProgressAction(
    val viewModel: DefaultReplyViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        this.viewModel.mutableProgress.k(
            ConsumableEvent(GlobalAction.ShowModalProgress)
        )
    }
}

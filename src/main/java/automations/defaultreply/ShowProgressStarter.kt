/*
 * Posts GlobalAction.ShowModalProgress, wrapped in a ConsumableEvent, to mutableProgress; the
 * success and error callbacks in this package post the hide.
 */
package automations.defaultreply

import com.evrilin.ui.action.GlobalAction
import app.compose.support.ConsumableEvent

class ShowProgressStarter(
    val viewModel: DefaultReplyViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        this.viewModel.mutableProgress.k(
            ConsumableEvent(GlobalAction.ShowModalProgress)
        )
    }
}

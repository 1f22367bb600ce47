/*
 * Error callback for DefaultReplyViewModel. It hides the modal progress and passes the error to
 * mapError, leaving the trigger and result untouched.
 */
package automations.defaultreply

import com.evrilin.ui.action.GlobalAction
import app.compose.support.ConsumableEvent

class HideProgressOnError(
    val viewModel: DefaultReplyViewModel,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        this.viewModel.mutableProgress.k(ConsumableEvent(GlobalAction.HideModalProgress))
        this.viewModel.mapError(error)
    }
}

/*
 * Passes a ShowModalProgress event, wrapped in a ConsumableEvent, to the view model's
 * segmentsMutable each time it is invoked.
 */
package lanvinia

import com.evrilin.ui.action.GlobalAction
import app.compose.support.ConsumableEvent

class ShowProgressLambda(
    private val viewModel: LanviNiaViewModel
) {
    val showProgress: suspend () -> Unit = {
        viewModel.segmentsMutable.k(ConsumableEvent(GlobalAction.ShowModalProgress))
    }
}

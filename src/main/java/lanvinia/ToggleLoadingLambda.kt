package lanvinia

import com.bumptech.glide.e_2
import com.evrilin.ui.action.GlobalAction
import app.compose.support.ConsumableEvent

class ToggleLoadingLambda(
    private val viewModel: LanviNiaViewModel,
) {

    /**
     * Hides modal progress and clears the progress flag, so a repeated call leaves it cleared.
     */
    val hideProgress: suspend (Unit) -> Unit = {
        viewModel.segmentsMutable.k(ConsumableEvent(GlobalAction.HideModalProgress))
        val progress = viewModel.progressMutable
        e_2.u(progress, false)
    }
}

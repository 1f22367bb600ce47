/*
 * Maps each Boolean it receives to a global action, ShowModalProgress for true and
 * HideModalProgress for false, and hands it, wrapped in a ConsumableEvent, to globalActions.k.
 */
package app.coroutines2

import app.compose.support.ConsumableEvent
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel

class ShowProgressCollector(private val viewModel: SelectSnippetViewModel) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        val action = if (visible) {
            GlobalAction.ShowModalProgress
        } else {
            GlobalAction.HideModalProgress
        }
        viewModel.globalActions.k(ConsumableEvent(action))
    }
}

/*
 * Marks work as started: branch 0 puts the next action into a disabled, in-progress state, and any
 * other branch posts LoadingState to actionsLive.
 */
package app.keywords

import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordViewModel
import app.keyword.edition.NextActionState
import app.ui.result2.LoadingState

/**
 * Suspend callbacks of [EditKeywordViewModel] that mark saving or loading as started.
 */
class EditKeywordStateLambda(
    val presenter: EditKeywordViewModel,
    val branch: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (branch) {
            0 -> {
                val actionsStateLiveData = presenter.conditionLive
                actionsStateLiveData.k(
                    if (actionsStateLiveData.d() != null) {
                        NextActionState(false, true)
                    } else {
                        null
                    },
                )
            }
            else -> {
                presenter.actionsLive.k(LoadingState)
            }
        }
    }
}

/*
 * No-argument fragment callback. Index 0 returns the loaded initial state, index 1 handles a
 * cancel request and reports whether leaving may proceed, and any other index returns the
 * fragment's view model.
 */
package app.prinenex

import app.compose.support.ConsumableEvent
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSufChannelParam
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexFragment
import com.mobile.analytics.generated.EditChannel

// Holds several fragment lambdas; the index selects which body runs.
class PrineNexSwitchLambda(
    @JvmField val fragment: PrineNexFragment,
    @JvmField val index: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (this.index) {
            0 -> return this.fragment.loadInitialState()
            1 -> {
                val viewModel = this.fragment.viewModel()
                val confirmed: Boolean
                // Unsaved edits block leaving. For example, a stored value "abc" with input "abd"
                // emits a discard-confirmation event and returns false. Matching input instead
                // tracks a cancel analytics event and returns true.
                if (viewModel.value.value != viewModel.inputText) {
                    viewModel.actionProvider.k(ConsumableEvent(EditFieldAction.ShowConfirmDiscardDialog))
                    confirmed = false
                } else {
                    viewModel.analytics.track(
                        EditChannel.CancelEvent(toAccountIdParam(viewModel.pageId), toSufChannelParam(viewModel.value))
                    )
                    confirmed = true
                }
                return confirmed
            }
            else -> return this.fragment.viewModel()
        }
    }

}

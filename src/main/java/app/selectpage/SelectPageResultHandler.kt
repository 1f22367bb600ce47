/*
 * Reacts to values delivered to the select-page fragment, chosen by kind. Kind 0 receives screen
 * states. Data and Error move the progress latch to SECONDARY, each with a SelectPageStateUpdater
 * that redraws the views. LoadingState goes back through the debouncer to the default state,
 * showing the loading view and hiding the empty view and the list. Any other kind reads a
 * GlobalAction from a Bundle and forwards it to the view model's events.
 */
package app.selectpage

import android.os.Bundle
import android.view.View
import app.bundle.util.getParcelableCompat
import app.common.singleton.EmptyStateSingleton
import app.common.singleton.StateTransitionDebouncer
import app.ui.result2.Action2
import app.ui.result2.Data
import app.ui.result2.Error
import app.ui.result2.LoadingState
import app.ui.util2.animateGone
import app.ui.util2.animateVisible
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.selectpage.presentation.SelectPageFragment
import kotlin.jvm.functions.Function1

class SelectPageResultHandler(
    private val kind: Int,
    private val fragment: SelectPageFragment,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A null state is ignored and leaves the views as they are.
                if (value != null) {
                    val state = value as Action2
                    // Data must use updater kind 0 and Error kind 1, because the updater casts the
                    // state according to its kind.
                    when (state) {
                        is Data -> fragment.progressLatch.transitionTo(
                            EmptyStateSingleton.SECONDARY,
                            false,
                            SelectPageStateUpdater(fragment, state, 0),
                        )
                        is Error -> fragment.progressLatch.transitionTo(
                            EmptyStateSingleton.SECONDARY,
                            false,
                            SelectPageStateUpdater(fragment, state, 1),
                        )
                        LoadingState -> StateTransitionDebouncer.transitionToDefault(fragment.progressLatch) {
                            fragment.loadingView.animateVisible(false)
                            fragment.emptyView.animateGone(View.GONE, false)
                            fragment.recyclerView.animateGone(View.GONE, false)
                        }
                    }
                }
            }
            else -> {
                val bundle = value as Bundle
                val action = bundle.getParcelableCompat(GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY")
                // A bundle that has no action under that key is ignored.
                if (action != null) {
                    fragment.viewModel.events.send(action)
                }
            }
        }
        return Unit
    }
}

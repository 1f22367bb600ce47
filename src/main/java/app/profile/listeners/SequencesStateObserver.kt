/*
 * Observes sequence list state and dialog results for the sequences screen. For list state, null
 * and loading values leave the views untouched, the empty value swaps the chip group for an
 * illustrated empty state, and loaded data rebuilds the group with one closable chip per selected
 * sequence. Each chip's close icon goes to the remove-sequence handler of ProfileClickListener,
 * which asks the profile view model for the remove dialog. For any other caseId the state must be
 * a Bundle, or the cast throws.
 */
package app.profile.listeners

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.errors.ErrorReporter2
import app.profile2.EmptyListHolder
import app.profile2.ListHolderSource
import app.profile2.LoadingListHolder
import app.profile2.SequenceSelectState
import app.profile2.SequencesData
import app.ui.bundles.getParcelableCompat
import app.emptystate.EmptyViewState
import app.ui.empty.EmptyViewStyle
import app.ui.empty.setState
import app.ui.views.hide
import app.ui.views.show
import com.google.android.material.chip.Chip
import com.evrilin.R
import com.evrilin.design.value.imageResource
import com.evrilin.design.value.textResource
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.profile.sequences.SequencesFragment

// caseId 0 renders the sequences state, any other caseId handles the global exception dialog result.
class SequencesStateObserver(
    private val fragment: SequencesFragment,
    private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (caseId) {
            0 -> {
                val holder = state
                if (holder != null) {
                    val value = holder as ListHolderSource
                    // Loading keeps whatever the screen already shows, so earlier chips or the
                    // empty state stay visible until data arrives.
                    if (value != LoadingListHolder) {
                        if (value == EmptyListHolder) {
                            // GONE makes the hidden group take no space while the empty view is
                            // shown.
                            fragment.groupView.hide(View.GONE, false)
                            fragment.emptyView.setState(
                                EmptyViewState(
                                    EmptyViewStyle.ILLUSTRATED,
                                    imageResource(R.drawable.img_no_sequences),
                                    textResource(R.string.title_no_sequences),
                                    textResource(R.string.subtitle_no_sequences),
                                    null,
                                    null
                                ), null
                            )
                        } else if (value is SequencesData) {
                            val seqs = value.seqs
                            fragment.groupView.show(false)
                            fragment.emptyView.hide(View.GONE, false)
                            // Clearing first keeps chips from piling up each time the state is
                            // emitted again.
                            fragment.groupView.removeAllViews()
                            for (sequenceWithState in seqs) {
                                // Unselected sequences get no chip; e.g. three sequences with one
                                // SELECTED produce one chip.
                                if (sequenceWithState.state == SequenceSelectState.SELECTED) {
                                    // -2 is WRAP_CONTENT, so each chip is sized to its content in
                                    // both directions.
                                    fragment.groupView.addView(
                                        Chip(fragment.requireContext()).apply {
                                            setText(sequenceWithState.spec.name)
                                            setOnCloseIconClickListener(
                                                ProfileClickListener(
                                                    0,
                                                    fragment,
                                                    sequenceWithState
                                                )
                                            )
                                        }, ViewGroup.LayoutParams(-2, -2)
                                    )
                                }
                            }
                        } else {
                            // Any other holder type is reported without changing the views.
                            ErrorReporter2.reportUnexpected()
                        }
                    }
                }
            }
            else -> (state as Bundle).getParcelableCompat(
                GlobalAction::class.java,
                "GLOBAL_EXCEPTION_DIALOG_KEY"
            )?.let {
                // Runs only when the bundle holds a GlobalAction under the exception dialog key;
                // otherwise the result is ignored.
                fragment.profileViewModel.actionHandler.handle(it)
            }
        }
    }
}

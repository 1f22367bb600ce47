/*
 * Reacts to values emitted for the edit-sequences screen, with the tag deciding what kind of value
 * arrives and how the fragment shows it. Tag 0 turns a failed add or remove into a forbidden
 * dialog or a snackbar. Tag 1 turns a loading, data or error result into an empty-state
 * transition. Tag 2 applies a toolbar state to the title, the search view and the menu. Any other
 * tag passes a global action found in a bundle to the view model. Every branch returns Unit,
 * except an unrecognised result under tag 1, which returns null.
 */
package app.ui.misc

import android.os.Bundle
import android.widget.TextView
import app.bundle.util.AppUtils
import app.common.singleton.EmptyStateSingleton
import app.common.singleton.StateTransitionDebouncer
import app.dialogs.ErrorDialog
import api.error.ForbiddenException
import app.fragment.actions.ShowStateFunction
import app.menustate.ToolbarState
import app.notice.SnackbarMessage
import app.reporting.ErrorReporter2
import app.ui.result2.Action2
import app.ui.result2.Data
import app.ui.result2.Error
import app.ui.result2.LoadingState
import app.ui.util2.UiUtils
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment

class EditSequencesObserver(
    private val fragment: EditSequencesFragment,
    private val tag: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (tag) {
            0 -> {
                // The pair holds whether the failed change was an add (first) and the error behind
                // it (second). The boolean only picks the snackbar text.
                val pair = arg as Pair<*, *>
                val added = pair.first as Boolean
                // A forbidden error opens a dialog under a fixed tag. Any other error, null
                // included, falls through to the snackbar.
                if ((pair.second as Throwable?) == ForbiddenException) {
                    ErrorDialog().show(fragment.childFragmentManager, "dialog_forbidden")
                } else {
                    val view = fragment.requireView()
                    val snackbar = SnackbarMessage.make(
                        view,
                        UiUtils.getString(
                            view,
                            if (added) R.string.add_to_sequence_failed else R.string.remove_from_sequence_failed
                        ),
                        -1
                    )
                    // The limit of five lines lets long failure texts show in full. A failure here
                    // is printed and ignored, so the snackbar is still shown.
                    try {
                        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                        if (textView != null) {
                            textView.maxLines = 5
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    snackbar.show()
                }
                return Unit
            }
            1 -> {
                val stage = EmptyStateSingleton.DEFAULT
                // A null result leaves the views unchanged and still returns Unit.
                if (arg != null) {
                    val state = arg as Action2<*>
                    // Data passes its item list, and Error passes itself, to a ShowStateFunction
                    // that goes to the latch's transition to the default stage.
                    if (state is Data<*>) {
                        val items = state.data as List<*>
                        fragment.emptyStateLatch.transitionTo(stage, false, ShowStateFunction(7, fragment, items))
                    } else if (state is Error<*>) {
                        fragment.emptyStateLatch.transitionTo(stage, false, ShowStateFunction(8, fragment, state))
                    } else {
                        // Any result other than Data, Error or LoadingState is reported as
                        // unexpected and returns null without touching the views.
                        if (state != LoadingState) {
                            ErrorReporter2.reportUnexpected()
                            return null
                        }
                        // Loading goes through the debouncer with the tag-1 function, which hides
                        // the loading, list and empty views.
                        StateTransitionDebouncer.transitionToDefault(fragment.emptyStateLatch, EditSequencesFunction0(fragment, 1))
                    }
                }
                return Unit
            }
            2 -> {
                if (arg != null) {
                    val toolbarState = arg as ToolbarState
                    val searchVisible = toolbarState.searchVisible
                    val titleView = fragment.toolbarTitle
                    // While search is open the title is hidden. Otherwise the toolbar title is
                    // bound to the title view.
                    if (searchVisible) {
                        UiUtils.setVisibilityAnimated(titleView, 8, false)
                    } else {
                        TextViewBinder.bindText(titleView, toolbarState.title, false, 14)
                    }
                    val searchView = fragment.searchView
                    if (searchVisible) {
                        UiUtils.setVisibleAnimated(searchView, true)
                        searchView.onActionViewExpanded()
                    } else {
                        searchView.onActionViewCollapsed()
                    }
                    // The search menu item is hidden exactly while the search view is expanded, so
                    // only one of the two shows.
                    fragment.searchMenuItem.setVisible(!searchVisible)
                    val adapter = fragment.sortMenuItemView.adapter
                    val menuItems = toolbarState.menuItems
                    // A null menu list clears the sort menu instead of leaving the previous items
                    // in place.
                    adapter.setItems(menuItems ?: emptyList())
                }
                return Unit
            }
            else -> {
                val bundle = arg as Bundle
                // Only a bundle holding a GlobalAction under this key reaches the view model. A
                // missing entry does nothing.
                val globalAction = AppUtils.getParcelableCompat(bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?
                if (globalAction != null) {
                    fragment.viewModel.globalActions.handle(globalAction)
                }
                return Unit
            }
        }
    }
}

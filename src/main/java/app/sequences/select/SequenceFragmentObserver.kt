/*
 * Receives values from three fragment streams, and the constructor `mode` fixes which stream it
 * handles. Mode 0 takes list `ViewState`s and switches between the list, the loading view and the
 * empty view. Mode 1 takes `ToolbarState` and swaps the title for the search view. Any other mode
 * reads a `GlobalAction` from a result `Bundle` and hands it to the view model.
 */
package app.sequences.select

import android.os.Bundle
import android.view.View
import bundleutil.AppUtils as BundleAppUtils
import app.chat.compose.MultiLambda
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment
import app.emptystate.EmptyViewStates
import errors.ErrorReporter2
import app.menustate.ToolbarState
import app.ui.util2.UiUtils
import viewstate.Data
import viewstate.Error
import app.ui.result2.LoadingState
import viewstate.ViewState
import viewutil.AppUtils

class SequenceFragmentObserver(
    private val fragment: SelectUserSequenceFragment,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Null values are ignored. A non-null value must be a `ViewState`, or the cast
                // throws.
                p1?.let { `it` ->
                    `it` as ViewState
                    when (`it`) {
                        is Data -> {
                            // New data reaches the list through `MultiLambda` inside the
                            // scroll-preserving call. The list is then shown and the loading and
                            // empty views are hidden.
                            AppUtils.preserveScrollPosition(fragment.recyclerView, MultiLambda(10, fragment, `it`))
                            UiUtils.setVisibleAnimated(fragment.recyclerView, false)
                            UiUtils.setVisibilityAnimated(fragment.loadingView, View.GONE, false)
                            UiUtils.setVisibilityAnimated(fragment.emptyView, View.GONE, false)
                        }
                        is LoadingState -> {
                            UiUtils.setVisibilityAnimated(fragment.recyclerView, View.GONE, false)
                            UiUtils.setVisibleAnimated(fragment.loadingView, false)
                            UiUtils.setVisibilityAnimated(fragment.emptyView, View.GONE, false)
                        }
                        is Error -> {
                            // The error's data picks the empty-view content, and the fragment's
                            // adapter wires its buttons before the empty view is shown.
                            EmptyViewStates.showState(fragment.emptyView, `it`.data, fragment.emptyViewAdapter.value)
                            UiUtils.setVisibilityAnimated(fragment.recyclerView, View.GONE, false)
                            UiUtils.setVisibilityAnimated(fragment.loadingView, View.GONE, false)
                            UiUtils.setVisibleAnimated(fragment.emptyView, false)
                            // Stale rows are cleared so they do not reappear when a later `Data`
                            // state shows the list again.
                            fragment.sequencesAdapter.items.clear()
                            fragment.sequencesAdapter.notifyDataSetChanged()
                        }
                        else -> ErrorReporter2.reportUnexpected()
                    }
                }
            }
            1 -> {
                p1?.let { `it` ->
                    `it` as ToolbarState
                    // While search is visible the title is hidden. Otherwise the title text is
                    // rebound from the state.
                    val searchVisible = `it`.searchVisible
                    if (searchVisible) {
                        UiUtils.setVisibilityAnimated(fragment.toolbarTitle, View.GONE, false)
                    } else {
                        TextViewBinder.bindText(fragment.toolbarTitle, `it`.title, false)
                    }

                    val search = fragment.searchView
                    if (searchVisible) {
                        UiUtils.setVisibleAnimated(search, true)
                        // The search view is made visible before it expands and is collapsed
                        // before it is hidden, so it never expands while gone.
                        search.onActionViewExpanded()
                    } else {
                        search.onActionViewCollapsed()
                        UiUtils.setVisibilityAnimated(search, View.GONE, true)
                    }

                    // The search menu item is hidden while search is open, so it cannot be opened
                    // a second time.
                    fragment.searchMenuItem.setVisible(!searchVisible)
                    // A null overflow list becomes empty, which clears the sort menu.
                    fragment.sortMenuItemView.adapter.submitItems(`it`.overflowMenuItems ?: emptyList())
                }
            }
            else -> {
                // `p1` must be a non-null `Bundle` here or the cast throws. An action is
                // dispatched only when one is stored under the dialog key.
                BundleAppUtils.getParcelableCompat<GlobalAction?>(p1 as Bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY")?.let {
                    fragment.viewModel().globalActions.dispatch(it)
                }
            }
        }
    }
}

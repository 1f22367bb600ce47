/*
 * Reacts to values pushed to EditCufsFragment, with an integer type choosing the kind of value:
 * LoadingState updates drive the empty-state latch, ToolbarState updates reconfigure the title,
 * search view and menus, and any other type reads a global action from a Bundle and dispatches it.
 * Data and Error move the latch to SECONDARY, Loading runs CufsEmptyStateAction type 1, and Data
 * hands list display to CufsListUpdate type 1.
 */
package app.cuf.edit

import android.os.Bundle
import android.view.View
import app.common.singleton.EmptyStateSingleton
import app.menustate.ToolbarState
import app.ui.result2.Data
import app.ui.result2.Error
import app.ui.result2.Loading
import app.ui.result2.LoadingState
import app.ui.util2.UiUtils
import app.util.compat.getParcelableCompat
import com.evrilin.design.value.bindText
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment

internal class CufsObserver(
    private val fragment: EditCufsFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // A null state is ignored.
                if (p1 != null) {
                    when (val state = p1 as LoadingState) {
                        is Data -> fragment.emptyStateLatch.transitionTo(
                            EmptyStateSingleton.SECONDARY,
                            false,
                            CufsListUpdate(
                                fragment,
                                state,
                                1
                            )
                        )
                        is Loading -> fragment.emptyStateLatch.transitionTo(
                            action = CufsEmptyStateAction(fragment, 1)
                        )
                        is Error -> fragment.emptyStateLatch.transitionTo(EmptyStateSingleton.SECONDARY, false) {
                            fragment.showError(state)
                        }
                    }
                }
            }
            1 -> {
                (p1 as ToolbarState?)?.let { menuState ->
                    val title = fragment.toolbarTitle
                    // While search is visible the title is hidden; otherwise only its text is
                    // bound here.
                    if (menuState.searchVisible) {
                        UiUtils.setVisibilityAnimated(title, View.GONE, animate = false)
                    } else {
                        title.bindText(menuState.title)
                    }

                    val searchView = fragment.searchView
                    if (menuState.searchVisible) {
                        UiUtils.setVisibleAnimated(searchView, animate = true)
                        searchView.onActionViewExpanded()
                    } else {
                        searchView.onActionViewCollapsed()
                    }
                    // The search menu item is hidden while the search view is open and shown again
                    // when it collapses.
                    fragment.searchMenuItem.isVisible = !menuState.searchVisible

                    // A null overflow menu list empties the sort menu instead of leaving its old
                    // items.
                    fragment.sortMenuItemView.adapter.items = menuState.overflowMenuItems.orEmpty()
                }
            }
            else -> {
                (p1 as Bundle).getParcelableCompat(GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY")?.let {
                    // Nothing is dispatched when the bundle holds no GlobalAction under this key.
                    fragment.viewModel.actionDispatcher.dispatch(it)
                }
            }
        }
    }
}

/*
 * Applies one kind of observed value to the list fragment, chosen by id. Ids 0 and 3 take Boolean
 * flags for the create button and for pull-to-refresh. Id 1 forwards an Action to
 * GlobalActionHandler with the fragment's debouncer. Id 2 switches between the error, loading and
 * data views and diffs new items into the adapter. Any other id reads a GlobalAction from a Bundle
 * and dispatches it. Null values are skipped for ids 0, 2 and 3.
 */
package lanvinia

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.bundle.util.AppUtils
import app.channels.navigation.ChannelsDiffCallback
import app.emptystate.EmptyViewAdapter
import app.emptystate.EmptyViewStates
import app.ui.result2.Action2
import app.ui.result2.Data
import app.ui.result2.Error
import app.ui.result2.LoadingState
import app.ui.util2.UiUtils
import collections.CollectionUtils2
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.GlobalActionHandler
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment
import errors.ErrorReporter2

class LanviNiaListObserver(
    val fragment: LanviNiaListFragment,
    val id: Int
) : (Any?) -> Any? {

    override fun invoke(liveData: Any?): Any? {
        when (id) {
            0 -> liveData?.let { liveData ->
                fragment.btnCreateConversationStarter.isEnabled = liveData as Boolean
            }
            1 -> GlobalActionHandler.handle(
                fragment,
                liveData as Action,
                fragment.debouncer
            )
            2 -> liveData?.let { liveData ->
                when (liveData as Action2) {
                    is Error -> {
                        // An error hides the list and the loading view, then shows the error data
                        // in the empty view. The EmptyViewAdapter comes from lazyHelper, and
                        // reading value creates it on first use.
                        UiUtils.setVisibilityAnimated(fragment.recyclerView, View.GONE, false)
                        UiUtils.setVisibilityAnimated(fragment.loadingView, View.GONE, false)
                        @Suppress("UNCHECKED_CAST")
                        EmptyViewStates.showState(
                            fragment.emptyView,
                            (liveData as Error).data,
                            (fragment.lazyHelper as Lazy<EmptyViewAdapter>).value
                        )
                    }
                    is LoadingState -> {
                        // Loading shows only the loading view, so the three views never appear
                        // together.
                        UiUtils.setVisibleAnimated(fragment.loadingView, false)
                        UiUtils.setVisibilityAnimated(fragment.recyclerView, View.GONE, false)
                        UiUtils.setVisibilityAnimated(fragment.emptyView, View.GONE, false)
                    }
                    is Data<*> -> {
                        UiUtils.setVisibilityAnimated(fragment.loadingView, View.GONE, false)
                        UiUtils.setVisibleAnimated(fragment.recyclerView, false)
                        UiUtils.setVisibilityAnimated(fragment.emptyView, View.GONE, false)
                        val function = fragment.adapter
                        @Suppress("UNCHECKED_CAST")
                        val newItems = (liveData as Data<List<*>>).data
                        val items = function.items
                        // DiffUtil.calculateDiff runs synchronously over the current items before
                        // they are cleared and refilled. dispatchUpdatesTo comes last, so the
                        // adapter is notified only once its items already hold the new list.
                        val diffResult = DiffUtil.calculateDiff(ChannelsDiffCallback(items, newItems))
                        items.clear()
                        CollectionUtils2.addAll(newItems, items)
                        diffResult.dispatchUpdatesTo(function)
                    }
                    else -> {
                        // An Action2 that matches no branch is reported, and invoke then returns
                        // null instead of Unit.
                        ErrorReporter2.unexpectedState()
                        return null
                    }
                }
            }
            3 -> liveData?.let { liveData ->
                fragment.swipeRefreshLayout.isEnabled = liveData as Boolean
                // Disabling swipe refresh also stops a running refresh indicator, while enabling
                // it leaves isRefreshing unchanged.
                if (!liveData) {
                    fragment.swipeRefreshLayout.isRefreshing = false
                }
            }
            else -> {
                (AppUtils.getParcelableCompat(
                    liveData as Bundle,
                    GlobalAction::class.java,
                    "GLOBAL_EXCEPTION_DIALOG_KEY"
                ) as GlobalAction?)?.let { globalAction ->
                    fragment.viewModel.globalActions.dispatch(globalAction)
                }
            }
        }
        // Every path returns Unit except the unexpected Action2 state. The Bundle branch
        // dispatches only when getParcelableCompat yields a non-null GlobalAction for that key.
        return Unit
    }
}

/*
 * Handles values delivered to the automation host fragment, and the constructor's variant picks
 * the branch. Variant 0 routes actions, 1 switches between the loading, list, success and error
 * views, 2 and 3 rebuild the publish button from a Boolean, 4 toggles pull-to-refresh, and any
 * other variant reads a global action from a Bundle. Every branch returns Unit except unrecognised
 * list states, which are reported and return null.
 */
package app.automation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import bundlecompat.AppUtils
import collectionutil.CollectionUtils2
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.GlobalActionHandler
import com.evrilin.ui.automations.host.base.presentation.AutomationHostAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment
import app.channels.navigation.ChannelsDiffCallback
import discarddialog.ConfirmDiscardDialog
import errorreport.ErrorReporter2
import hostadapter.AutomationHostAdapter
import app.automations.flow.FlowSuccessVs
import hoststate.FlowViewState
import app.automations.flow.Items
import app.ui.result.AutomationListResult
import app.ui.result.DefaultItemHolder
import app.ui.util2.UiUtils

// The variant selects which of the fragment's observers this instance acts as
class HostFragmentObserver(
    val fragment: AutomationHostFragment,
    val variant: Int
) : (Any?) -> Unit? {

    override fun invoke(result: Any?): Unit? {
        val fragment = this.fragment

        when (variant) {
            0 -> {
                val action = result as Action
                // Only the discard request gets a local dialog, shown through the child fragment
                // manager under a fixed tag; every other action goes to the shared handler with
                // the fragment's throttler.
                if (action is AutomationHostAction.ShowDiscardDialog) {
                    ConfirmDiscardDialog()
                        .show(fragment.childFragmentManager, "confirm_discard_changes")
                } else {
                    GlobalActionHandler.handle(fragment, action, fragment.throttler)
                }
            }

            1 -> {
                // A null list result is ignored, and the current views stay as they are.
                if (result == null) return Unit
                val state = result as AutomationListResult
                if (state is AutomationListResult.Data) {
                    val data = state.value as FlowViewState
                    UiUtils.setVisibilityAnimated(fragment.loadingView, View.GONE, false)
                    if (data is Items) {
                        UiUtils.setVisibilityAnimated(fragment.emptyView, View.GONE, false)
                        UiUtils.setVisibleAnimated(fragment.dataView, false)
                        val adapter = fragment.adapterLazy.value as AutomationHostAdapter
                        val items = data.items
                        // The diff is computed while adapter.items still holds the old rows.
                        // Clearing the list first would make the diff see no old rows at all.
                        val diff = DiffUtil.calculateDiff(
                            ChannelsDiffCallback(adapter.items, items)
                        )
                        adapter.items.clear()
                        CollectionUtils2.addAllTo(items, adapter.items)
                        // Updates are dispatched only after the list is replaced, so the adapter
                        // reads the new rows when it is notified.
                        diff.dispatchUpdatesTo(adapter)
                    } else {
                        // Any view state other than Items or FlowSuccessVs is reported, and the
                        // call returns null without changing the views.
                        if (data !is FlowSuccessVs) {
                            ErrorReporter2.report()
                            return null
                        }
                        UiUtils.setVisibilityAnimated(fragment.dataView, View.GONE, false)
                        val view = fragment.emptyView
                        UiUtils.setVisibleAnimated(view, false)
                        view.setContent { HostSuccessContent(data, fragment, 0) }
                    }
                } else if (state is AutomationListResult.Error) {
                    val data = state.data
                    UiUtils.setVisibilityAnimated(fragment.dataView, View.GONE, false)
                    UiUtils.setVisibilityAnimated(fragment.loadingView, View.GONE, false)
                    val view = fragment.emptyView
                    UiUtils.setVisibleAnimated(view, false)
                    // An error draws its data into the same empty view that success uses, and
                    // hides both the list and the loading views.
                    view.setContent { HostEmptyContent(data, fragment, 0) }
                } else {
                    // Apart from Data and Error, only the shared DefaultItemHolder instance is
                    // accepted, and it leaves the loading view as the only one visible.
                    if (state != DefaultItemHolder.instance) {
                        ErrorReporter2.report()
                        return null
                    }
                    UiUtils.setVisibilityAnimated(fragment.dataView, View.GONE, false)
                    UiUtils.setVisibilityAnimated(fragment.emptyView, View.GONE, false)
                    UiUtils.setVisibleAnimated(fragment.loadingView, false)
                }
            }

            2 -> {
                if (result != null) {
                    val enabled = result as Boolean
                    // Each update replaces the whole button content using only this one flag;
                    // variants 2 and 3 pass different fixed arguments.
                    fragment.btnPublish.setContent { PublishButtonContent(fragment, enabled, 1) }
                }
            }

            3 -> {
                if (result != null) {
                    val visible = result as Boolean
                    fragment.btnPublish.setContent { PublishButtonContent(fragment, visible, 3) }
                }
            }

            4 -> {
                if (result != null) {
                    val enabled = result as Boolean
                    fragment.swipeRefreshLayout.setEnabled(enabled)
                    // Disabling pull-to-refresh also stops any refresh already in progress, so its
                    // indicator is not left running.
                    if (!enabled) {
                        fragment.swipeRefreshLayout.setRefreshing(false)
                    }
                }
            }

            else -> {
                val bundle = result as Bundle
                // If the Bundle holds no GlobalAction under this key, the result is null and
                // nothing is handled.
                val action = AppUtils.getParcelableCompat<GlobalAction>(
                    bundle,
                    GlobalAction::class.java,
                    "GLOBAL_EXCEPTION_DIALOG_KEY"
                )
                if (action != null) {
                    fragment.viewModel.actionHandler.handle(action)
                }
            }
        }

        return Unit
    }
}

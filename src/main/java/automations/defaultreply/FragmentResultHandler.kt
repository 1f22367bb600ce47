/*
 * Observer callback for the default reply settings fragment, routed by kind. Kind 0 passes actions
 * to GlobalActionHandler with the fragment's debouncer. Kind 1 renders the action button state.
 * Kind 2 replaces the adapter's items through a diff. Any other kind reads a GlobalAction out of a
 * result bundle.
 */
package automations.defaultreply

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import button.TextButtonVs
import com.google.android.gms.internal.measurement.g4_2
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.GlobalActionHandler
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsFragment
import app.bundle.util.AppUtils
import app.channels.navigation.ChannelsDiffCallback
import util.CollectionUtils

// kind selects which of the fragment's observers this instance serves.
class FragmentResultHandler(
    val fragment: DefaultReplySettingsFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                val action = value as Action
                GlobalActionHandler.handle(
                    this.fragment,
                    action,
                    this.fragment.debouncer
                )
            }

            1 -> {
                val buttonState = value as TextButtonVs
                g4_2.j(
                    this.fragment.bvAction,
                    buttonState
                )
            }

            // A null list is ignored, so the adapter keeps showing its current items.
            2 -> if (value != null) {
                val list = value as List<*>
                val adapter = this.fragment.itemsAdapter
                val items = adapter.items
                // The diff is calculated before items is cleared because the callback is given
                // items as the old list. Dispatching after the refill then tells the adapter
                // exactly what changed.
                val diffResult = DiffUtil.calculateDiff(ChannelsDiffCallback(items, list))
                items.clear()
                CollectionUtils.addAll(list, items)
                diffResult.dispatchUpdatesTo(adapter)
            }

            else -> {
                val bundle = value as Bundle
                // A bundle with no GlobalAction under GLOBAL_EXCEPTION_DIALOG_KEY yields null and
                // is skipped.
                val globalAction =
                    AppUtils.getParcelableCompat(bundle, GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY") as GlobalAction?
                if (globalAction != null) {
                    (this.fragment).viewModel.globalActions.handleGlobalAction(
                        globalAction
                    )
                }
            }
        }
    }
}

/*
 * Handles three fragment callbacks chosen by kind. A Page stores its avatar URL as the search
 * query and its enabled channel ids as the automations, then refreshes the dialog's avatar icon. A
 * Boolean switches swipe-to-refresh on or off. Any other kind reads the value as a Bundle and
 * dispatches the GlobalAction parcelled under the exception dialog key.
 */
package app.automations.list

import android.os.Bundle
import app.bundle.util.AppUtils
import com.evrilin.design.value.ImageValue
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment

class ListCallbackHandler(private val fragment: AutomationListFragment, private val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(obj: Any?) {
        when (kind) {
            0 -> if (obj != null) {
                val page = obj as Page
                val viewModel = fragment.viewModel
                viewModel.searchQuery = page.avatarUrl
                page.proStatus
                viewModel.automations = PageHelper.getEnabledChannelIds(page)
                val mutableDialog = viewModel.mutableDialog
                val currentState = mutableDialog.d()
                // The icon is rewritten only while the dialog state carries the avatar payload,
                // using the URL just stored in searchQuery.
                if (currentState?.payload == ToolbarIconType.AVATAR) {
                    mutableDialog.k(currentState.copy(iconSource = ImageValue.Url(viewModel.searchQuery)))
                }
            }
            1 -> if (obj != null) {
                val booleanValue = obj as Boolean
                fragment.swipeRefreshLayout.value.apply {
                    isEnabled = booleanValue
                    // Disabling also stops a refresh in progress, so the spinner cannot stay
                    // visible on a disabled layout.
                    if (!booleanValue) isRefreshing = false
                }
            }
            else -> {
                val bundle = obj as Bundle
                // When the bundle holds no GlobalAction under this key, nothing is dispatched.
                AppUtils.getParcelableCompat(
                    bundle,
                    GlobalAction::class.java,
                    "GLOBAL_EXCEPTION_DIALOG_KEY"
                )?.let {
                    fragment.viewModel.actionDispatcher.dispatch(it)
                }
            }
        }
    }
}

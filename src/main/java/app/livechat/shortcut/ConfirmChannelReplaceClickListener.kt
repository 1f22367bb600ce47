/*
 * Sends a click on the confirm-channel-replace screen to its view model. The id given at
 * construction picks the action: id 0 confirms the replacement, and any other id records a cancel
 * analytics event and then dispatches a navigation action.
 */
package app.livechat.shortcut

import android.view.View
import app.channels.events.NavigationAction
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceFragment
import com.mobile.analytics.generated.ConfirmEditChannel

class ConfirmChannelReplaceClickListener(
    val fragment: ConfirmChannelReplaceFragment,
    val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val handler = fragment
        val viewModel = handler.viewModel
        when (id) {
            0 -> viewModel.confirmReplace()

            else -> {
                // Tracked before navigating and tagged with the page id, so pageId must already be
                // set on the view model.
                viewModel.analytics.track(
                    ConfirmEditChannel.Cancel.ClickedEvent(viewModel.pageId.toAccountIdParam())
                )

                val nav = NavigationAction
                val flow = viewModel.actions
                flow.dispatch(nav)
            }
        }
    }
}

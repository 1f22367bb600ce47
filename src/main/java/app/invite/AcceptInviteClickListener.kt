/*
 * Handles a click on the accept-invite screen, with the action code fixed at construction deciding
 * what the click means. Code 0 closes the screen. Any other code asks to join.
 */
package app.invite

import android.view.View
import com.evrilin.ui.invite.accept.presentation.AcceptInviteFragment
import com.mobile.analytics.generated.OpenInviteLink
import com.mobile.analytics.generated.RoleParam

class AcceptInviteClickListener(
    private val fragment: AcceptInviteFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Closing reports the event and opens the current account without a message
                val viewModel = fragment.viewModel
                viewModel.analyticsTracker.track(OpenInviteLink.ClosedEvent())
                // The page id comes from sessionPrefs at click time, so it is the page that is
                // current when the click happens.
                viewModel.effects.send(OpenAccount(viewModel.sessionPrefs.currentPageId, null))
            }
            else -> {
                val viewModel = fragment.viewModel
                // The join request is submitted before the click is tracked. The role is the fixed
                // literal no_role and is not taken from the invite.
                viewModel.joinRequests.submit(viewModel.code)
                viewModel.analyticsTracker.track(OpenInviteLink.Join.ClickedEvent(RoleParam("no_role")))
            }
        }
    }

}

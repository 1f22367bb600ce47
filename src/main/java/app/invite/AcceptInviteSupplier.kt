/*
 * Lazily supplies what the accept-invite fragment asks for, chosen by the action code. Code 0
 * performs the same close as AcceptInviteClickListener. Codes 1 and 2 hand out the fragment's
 * viewModel and factory.
 */
package app.invite

import app.emptystate.EmptyViewAdapter
import com.evrilin.ui.invite.accept.presentation.AcceptInviteFragment
import com.mobile.analytics.generated.OpenInviteLink

class AcceptInviteSupplier(
    private val fragment: AcceptInviteFragment,
    private val action: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                // Reports the close, opens the current account and answers false
                val viewModel = fragment.viewModel
                viewModel.analyticsTracker.track(OpenInviteLink.ClosedEvent())
                viewModel.effects.send(OpenAccount(viewModel.sessionPrefs.currentPageId, null))
                // A close always answers false.
                false
            }
            // Codes 1 and 2 read the fragment's properties at call time. Any higher code builds a
            // new EmptyViewAdapter on every call, wiring both of its buttons to view model
            // handlers.
            1 -> fragment.viewModel
            2 -> fragment.factory
            else -> EmptyViewAdapter(
                actionBtnClickListener = fragment.viewModel::onEmptyViewButtonClick,
                actionSmallBtnClickListener = fragment.viewModel::onEmptyViewSmallButtonClick
            )
        }
    }

}

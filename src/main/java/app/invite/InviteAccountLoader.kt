/*
 * Stores the invite's account name on the view model, where the generic connection-failure
 * snackbar reads it. It also tracks the invite as opened, with its role.
 */
package app.invite

import com.evrilin.ui.invite.accept.data.InviteInfoDto
import com.mobile.analytics.generated.OpenInviteLink
import com.mobile.analytics.generated.RoleParam

class InviteAccountLoader(
    private val viewModel: AcceptInviteViewModel
) {

    fun load(invite: InviteInfoDto) {
        viewModel.accountName = invite.account.name

        viewModel.analyticsTracker.track(
            OpenInviteLink.OpenedEvent(
                RoleParam(invite.role)
            )
        )
    }

}

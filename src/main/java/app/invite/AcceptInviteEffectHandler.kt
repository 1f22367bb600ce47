/*
 * Reacts to results of the invite flow, with the action code saying what kind of value the untyped
 * effect holds. Code 0 tracks an expired link. Code 1 passes a state through to stateLiveData.
 * Code 2 turns a failure into a snackbar and clears the join button's loading flag. Every other
 * code opens the connected page. Each branch casts effect without checking it first, so a null or
 * mistyped effect throws.
 */
package app.invite

import app.channels.events.SnackbarAction
import app.design.button.copyWithLoading
import app.ui.result2.Action2
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import com.mobile.analytics.generated.OpenInviteLink
import invite.accept.AcceptInviteBo
import invite.accept.LinkExpiredException
import java.io.IOException

class AcceptInviteEffectHandler(
    private val action: Int,
    private val viewModel: AcceptInviteViewModel
) {
    fun handle(effect: Any?) {
        when (action) {
            0 -> {
                // Errors other than LinkExpiredException are dropped here without a trace.
                val error = effect as Throwable
                if (error is LinkExpiredException) {
                    viewModel.analyticsTracker.track(OpenInviteLink.LinkExpired.OpenedEvent())
                }
            }
            1 -> viewModel.stateLiveData.k(effect as Action2)
            2 -> {
                val error = effect as Throwable

                val stateLiveData = viewModel.stateLiveData

                // The message follows the error type. An expired link and an IOException get fixed
                // texts. Any other error gets a text naming the account, with an empty name if
                // accountName was never set.
                viewModel.effects.send(
                    when (error) {
                        is LinkExpiredException ->
                            SnackbarAction(TextViewBinder.formatResource(R.string.accept_invite_link_expired_title))
                        is IOException ->
                            SnackbarAction(TextViewBinder.formatResource(R.string.placeholder_message_connection_failed))
                        else ->
                            SnackbarAction(
                                TextViewBinder.formatResource(
                                    R.string.accept_invite_account_connection_failed,
                                    viewModel.accountName.orEmpty()
                                )
                            )
                    }
                )

                // Stops the join button's loading state on the shown content
                (stateLiveData.d() as? Action2.Data<*>)?.let { state ->
                    (state.value as InviteViewState?)?.let { oldVs ->
                        val newVs = oldVs.withAction(action = oldVs.action.copyWithLoading(isLoading = false))
                        // Only a Data state holding a non-null InviteViewState is rewritten and
                        // republished. Loading and Error states are left as they are.
                        stateLiveData.k(Action2.Data(newVs))
                    }
                }
            }
            else -> effect.let { bo ->
                bo as AcceptInviteBo
                // An already connected page gets a message naming the page and its current role as
                // formatted by PageNameFormatter. A newly connected page gets one naming only the
                // page.
                viewModel.effects.send(
                    OpenAccount(
                        pageId = bo.page.id,
                        snackbarMessage = if (bo.alreadyConnected)
                            TextViewBinder.formatResource(
                                R.string.accept_invite_account_is_already_connected,
                                bo.page.name,
                                PageNameFormatter.format(bo.currentRole)
                            )
                        else
                            TextViewBinder.formatResource(
                                R.string.accept_invite_account_connected,
                                bo.page.name
                            )
                    )
                )
            }
        }
    }

}

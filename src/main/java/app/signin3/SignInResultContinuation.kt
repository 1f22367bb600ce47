/*
 * Applies sign-in results to the view model, chosen by kind. Kind 0 handles a failed token
 * sign-in. A BadRequest whose context is ProfileAlreadyLinked leads to the existing-profile
 * deeplink in the Apple or Google modes, or to a warning snackbar with Messenger or no mode. Every
 * other failure goes to showError. Kind 1 handles outcomes: Success marks the session as signed in
 * and goes back to channels, and Retry re-emits the stored token. Kinds 2 and above show the
 * error.
 */
package app.signin3

import api.error.BadRequest
import api.error.ProfileAlreadyLinked
import app.channels.events.DeeplinkAction
import app.channels.events.SnackbarAction
import app.channels.systemfield.DeeplinkStrings
import app.connect.howto.BackToChannelsEvent
import app.flow.ops.AccessTokenParams
import app.inbox.SessionPrefs
import logging.LogForest
import app.signin.model.ConnectChannelType
import app.signin.model.SignInOutcome
import com.evrilin.R
import com.evrilin.design.value.formatResource
import com.evrilin.ui.signin.existingprofile.ExistingProfile
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningParams

class SignInResultContinuation(
    private val kind: Int,
    private val value: Any?,
    private val viewModel: SignInViewModel,
) {
    operator fun invoke() {
        when (kind) {
            0 -> (value as Throwable).let { error ->
                LogForest.i(error, "Connect IG: Failed to sign in with FB")
                if (error is BadRequest) {
                    // The info may be null. Then the context is null too, and the error falls
                    // through to showError.
                    val context = error.info?.context
                    if (context is ProfileAlreadyLinked) {
                        // Only the Apple and Google modes carry the linked email into a deeplink;
                        // for example, GoogleBusiness gives ExistingProfile.Google(context.email).
                        val existingProfile = when (viewModel.mode) {
                            null, ConnectChannelType.Messenger -> null
                            ConnectChannelType.AppleBusiness -> ExistingProfile.Apple(context.email)
                            ConnectChannelType.GoogleBusiness -> ExistingProfile.Google(context.email)
                        }
                        if (existingProfile != null) {
                            val params = ExistingProfileFoundWarningParams(3L, existingProfile)
                            viewModel.eventSink.post(
                                DeeplinkAction(DeeplinkStrings.authExistingProfileFound, params)
                            )
                        } else {
                            val resource = R.string.existing_account_found_warning_toast.formatResource()
                            viewModel.eventSink.post(SnackbarAction(resource))
                        }
                    } else {
                        viewModel.showError(error)
                    }
                } else {
                    viewModel.showError(error)
                }
            }
            1 -> when (value as SignInOutcome) {
                SignInOutcome.Success -> {
                    (viewModel.preferences as SessionPrefs).prefs.putBoolean("signed_in", true)
                    viewModel.eventSink.post(BackToChannelsEvent)
                }
                SignInOutcome.Retry -> {
                    // Sends the last Facebook token again
                    val accessToken = viewModel.accessToken
                    // With no stored token, a Retry does nothing.
                    if (accessToken != null) {
                        viewModel.accessToken = accessToken
                        // The params are rebuilt from the stored token and the current source, so
                        // a retry takes the same load path as a fresh Facebook login.
                        viewModel.accessTokenFlow.tryEmit(
                            AccessTokenParams(accessToken.userId, accessToken.token, viewModel.source)
                        )
                    }
                }
            }
            2 -> viewModel.showError(value as Throwable)
            else -> viewModel.showError(value as Throwable)
        }
    }
}

/*
 * Handles three sign-in callbacks, chosen by kind. Kind 0 stores a normalised invite state, kind 1
 * turns a failed sign-in into navigation, a warning deeplink or the generic error, and any other
 * kind records a successful sign-in. Each branch casts the value to the type it expects and throws
 * on any other type.
 */
package app.connect.howto

import apierror.ApiException
import api.error.ProfileAlreadyLinked
import auth.SignInResult
import com.evrilin.analytics.ScreenName
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelViewModel
import com.evrilin.ui.signin.existingprofile.ExistingProfile
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningParams
import app.channels.systemfield.DeeplinkStrings
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import logging.LogForest
import app.channels.events.DeeplinkAction
import router.navigate
import app.inbox.SessionPrefs

// kind 0 stores the invite state, 1 handles a failed sign-in, other kinds handle the sign-in result
class ConnectChannelSignInLambda(
    private val kind: Int,
    private val viewModel: ConnectChannelViewModel,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ContentBase
                // NoContent and Error are stored unchanged, and any AcceptInviteEvent is replaced
                // by a new AcceptInviteEvent(true), whatever its own argument was.
                viewModel.inviteState.setValue(
                    null,
                    when (state) {
                        NoContent -> NoContent
                        is Error -> state
                        is AcceptInviteEvent<*> -> AcceptInviteEvent(true)
                    },
                )
            }

            1 -> {
                val error = value as Throwable
                val authSource = viewModel.params.authSource
                // Every failure is logged before it is classified.
                LogForest.instance.error(error, "Connect Channels: Failed to sign in with FB")
                if (error is ApiException) {
                    val body = error.body
                    val details = body?.details
                    // The permissions code is checked first, so it wins over ProfileAlreadyLinked
                    // details. A null body, another code, other details or a non-ApiException all
                    // end in showSignInError. For example, code fb_profile_permissions navigates
                    // with the ConnectChannel screen name.
                    if (body?.code?.value == "fb_profile_permissions") {
                        viewModel.navigate(NavigateToFbPermissionNotGranted(ScreenName.ConnectChannel))
                    } else if (details is ProfileAlreadyLinked) {
                        // Only the auth sources at ordinals 1 and 2 have a matching existing profile
                        val profile = when (authSource.ordinal) {
                            1 -> ExistingProfile.Apple(details.accountName)
                            2 -> ExistingProfile.Google(details.accountName)
                            else -> null
                        }
                        // With authSource at ordinal 2, a Google profile is built from
                        // details.accountName and the warning deeplink is posted; ordinal 0 gives
                        // null and falls back to the generic error.
                        if (profile != null) {
                            viewModel.eventSink.post(
                                DeeplinkAction(
                                    DeeplinkStrings.existingProfileWarning,
                                    ExistingProfileFoundWarningParams(3L, profile),
                                )
                            )
                        } else {
                            viewModel.showSignInError()
                        }
                    } else {
                        viewModel.showSignInError()
                    }
                } else {
                    viewModel.showSignInError()
                }
            }

            else -> {
                val signInResult = value as SignInResult
                // Only Success writes signed_in = true and posts ChatState, and any other result
                // does nothing; the cast throws if the session storage is not SessionPrefs.
                if (signInResult == SignInResult.Success) {
                    (viewModel.sessionStorage as SessionPrefs).preferences.putBoolean("signed_in", true)
                    viewModel.eventSink.post(ChatState)
                }
            }
        }
    }
}

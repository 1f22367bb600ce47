/*
 * Routes three kinds of sign-in fragment callbacks through one invoke, chosen by kind: 0 handles a
 * tapped legal link, 1 stores a dialog state, and any other value handles a Google sign-in result.
 * A successful result builds Google credentials from the endpoint provider plus the returned auth
 * code and starts the repository's auth call. A failure is logged, published as an Error state and
 * tracked.
 */
package signin

import androidx.lifecycle.x0_2
import app.channels.events.CustomTabAction
import app.errors.ErrorReporter2
import app.hashing.HashUtils
import app.messaging.Error
import app.parsing.AuthEvent
import app.parsing.AuthEventStatus
import app.parsing.AuthEventTracker
import app.parsing.AuthProvider
import app.util3.handleNavEvent
import app.util7.Avatar
import auth.credentials.GoogleAuthCredentials
import auth.google.GoogleAuthCall
import auth.google.GoogleAuthRepository
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toScreenNameParam
import com.evrilin.design.value.TextValue
import com.evrilin.ui.signin.base.presentation.SignInFragment
import com.mobile.analytics.generated.Authorization
import com.mobile.analytics.generated.TermOfServiceEvent
import flows.BlockFlow
import flows.operators.EachFlow
import flows.operators.SuspendAction
import app.flow8.a2_2
import app.ui.n3_2
import logging.c_2
import kotlin.jvm.functions.Function1

class SignInFragmentCallback(
    val fragment: SignInFragment,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val url = input as String
                val termsUrl = Avatar.getText(fragment, R.string.href_evrilin_tos)
                val target = Avatar.getText(fragment, R.string.href_evrilin_privacy)
                // Every URL, matching or not, is opened as a custom tab below; these comparisons
                // only choose which analytics event, if any, is sent first.
                if (url == termsUrl) {
                    fragment.analytics.track(TermOfServiceEvent())
                } else if (url == target) {
                    val direction = ScreenName.AuthorizationV2
                    fragment.analytics.track(Authorization.PrivacyPolicy.ClickedEvent(direction.toScreenNameParam()))
                }
                val scrollView = fragment
                scrollView.handleNavEvent(
                    CustomTabAction(TextValue.Chars(url, null))
                )
            }
            1 -> {
                // The input must be an n3_2; it replaces the dialog state held by the navigation
                // handler's current value.
                fragment.navigationHandler.value.dialogState = input as n3_2
            }
            else -> {
                // Each kind other than 0 and 1 lands here, so it must receive an AuthResult or the
                // cast throws.
                val event = input as AuthResult
                when (event) {
                    is ServerAuthCodeSuccess -> {
                        val my = fragment.viewModel
                        val interceptor = fragment.apiEndpointProvider
                        val endpoints = interceptor.endpoints
                        val credentials = endpoints.credentials
                        val serverClientId = credentials.serverClientId
                        val serverClientSecret = fragment.apiEndpointProvider.endpoints.credentials.serverClientSecret
                        val serverAuthCode = event.serverAuthCode
                        // HashUtils.check gets the same client id, secret and auth code that are
                        // then packed into GoogleAuthCredentials.
                        HashUtils.check(serverClientId, serverClientSecret, serverAuthCode)
                        val delegate = my.parentRouter
                        val forest = c_2.a
                        forest.j("GoogleSignInDelegate")
                        forest.d("Google sign-in success")
                        // The cast assumes the router's repository is the Google one; any other
                        // type throws ClassCastException before the call is built.
                        val repository = delegate.authRepository as GoogleAuthRepository
                        val authCredentials = GoogleAuthCredentials(serverClientId, serverClientSecret, serverAuthCode)
                        val call = GoogleAuthCall(repository, authCredentials, null)
                        // The Google call is wrapped in a BlockFlow and passed to a2_2.x together
                        // with the repository's dispatcher before the action is attached.
                        val flow = a2_2.x(BlockFlow(call), repository.dispatcher)
                        // 25 and 17 select the bodies of the shared action and flow classes
                        val action = SuspendAction(25, delegate, null)
                        a2_2.z(EachFlow(flow, action, 17), x0_2.j(delegate))
                    }
                    is Failure -> {
                        val my = fragment.viewModel
                        val cause = event.exception
                        val delegate = my.parentRouter
                        val forest = c_2.a
                        forest.j("GoogleSignInDelegate")
                        forest.b("Google sign-in failed: $cause")
                        // Publishing Error(cause) to the router's state flow exposes the failure;
                        // the tracked event uses the exception message, or an empty string when it
                        // has none.
                        delegate.stateFlow.value = Error(cause)
                        AuthEventTracker.track(
                            AuthEvent(AuthProvider.GOOGLE, cause),
                            cause.message.orEmpty(),
                            AuthEventStatus.ERROR
                        )
                    }
                    // A cancelled sign-in changes no state and still returns Unit.
                    AuthResult.Cancelled -> {}
                    else -> {
                        // An unrecognised result is reported and returns null rather than Unit,
                        // the only path in invoke that does so.
                        ErrorReporter2.report()
                        return null
                    }
                }
            }
        }
        return Unit
    }
}

/*
 * Drives the Facebook sign-in screen through two shared flows. A successful login stores its token
 * and emits params on accessTokenFlow, and the repository loads the latest of them. That load is
 * passed to onEachBy along with a call to signInAction, and its failures go to
 * SignInResultContinuation kind 0. Emitting on signInEvents runs the analytics flow, whose
 * outcomes go to kind 1 and failures to kind 2. Errors end up as snackbars through showError.
 */
package app.signin3

import androidx.lifecycle.viewModelScope
import api.error.BadRequest
import app.base.BaseViewModel
import app.channels.events.SnackbarAction
import app.coroutines.onEachBy
import app.flow.ops.AccessTokenParams
import app.flow.ops.PageInteractor
import app.inbox.SessionStore
import logging.LogForest
import signin.LoginCancelled
import signin.LoginError
import signin.LoginResult
import signin.LoginSuccess
import app.signin.model.ConnectChannelType
import app.signin.model.SignInAnalytics
import com.facebook.AccessToken
import com.evrilin.R
import com.evrilin.design.value.formatResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest

class SignInViewModel(
    val source: String,
    val mode: ConnectChannelType?,
    val signInAction: () -> Unit,
    val repository: PageInteractor,
    val analytics: SignInAnalytics,
    val preferences: SessionStore,
) : BaseViewModel() {
    /**
     * Kept so that a Retry outcome can resend the last token; it stays null until a LoginSuccess
     * arrives.
     */
    var accessToken: AccessToken? = null

    val accessTokenFlow: MutableSharedFlow<AccessTokenParams> = com.bumptech.glide.e_2.d()
    val signInEvents: MutableSharedFlow<Unit> = com.bumptech.glide.e_2.d()

    init {
        // transformLatest cancels an unfinished load when new params arrive, so only the result
        // for the newest token is delivered.
        val signInFlow = accessTokenFlow.transformLatest<AccessTokenParams, Any?> { params ->
            SignInFlowContinuation(0, this@SignInViewModel)(this, params)
        }
        // Both pipelines are launched in viewModelScope, so collection stops when the view model
        // is cleared.
        collectOrCatch(
            onEachBy({ SignInLaunchContinuation(0, this@SignInViewModel)() }, signInFlow),
            { error: Throwable -> SignInResultContinuation(0, error, this@SignInViewModel)() },
        ).launchIn(viewModelScope)
        val outcomeFlow = signInEvents.transformLatest<Unit, Any?> { event ->
            SignInFlowContinuation(1, this@SignInViewModel)(this, event)
        }
        collectOrCatch(
            onEachBy({ outcome -> SignInResultContinuation(1, outcome, this@SignInViewModel)() }, outcomeFlow),
            { error: Throwable -> SignInResultContinuation(2, error, this@SignInViewModel)() },
        ).launchIn(viewModelScope)
    }

    fun onFacebookResult(result: LoginResult) {
        when (result) {
            is LoginSuccess -> result.token.also { token ->
                accessToken = token
                accessTokenFlow.tryEmit(AccessTokenParams(token.userId, token.token, source))
            }
            is LoginError -> result.error.apply {
                LogForest.i(this, "Failed to get Facebook token")
                showError(this)
            }
            // A cancelled login neither stores a token nor shows an error.
            LoginCancelled -> Unit
        }
    }

    fun showError(error: Throwable) {
        // A BadRequest reuses the existing-account warning text with the Facebook channel name as
        // its argument, and any other error gets the generic sign-in error.
        val resource = when (error) {
            is BadRequest -> R
                .string
                .existing_account_found_warning_toast
                .formatResource(
                    R
                        .string
                        .channel_facebook
                        .formatResource()
                )
            else -> R.string.sign_in_error.formatResource()
        }
        eventSink.post(SnackbarAction(resource))
    }
}

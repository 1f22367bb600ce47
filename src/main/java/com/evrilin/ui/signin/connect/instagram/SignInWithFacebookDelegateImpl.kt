/*
 * Runs Facebook sign-in for a connect screen: invoke asks the screen to start the Facebook SDK,
 * and the result comes back through onFacebookSdkResult. A token from the SDK is stored and sent
 * into a sign-in intent flow, and two pipelines started in init run the sign-in use case and the
 * auth-direction use case. Each pipeline uses flatMapLatest, so only the newest request reports
 * back. The stored fbToken is shared state that onExistingAccountScreenShown and the CreateAccount
 * direction both reuse, so neither does anything until a token has arrived. Failures end as a
 * snackbar, or as a deeplink to the existing-profile warning when the profile is already linked to
 * Apple or Google.
 */
package com.evrilin.ui.signin.connect.instagram

import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.api.service.rest.error.BadRequestInfo
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.prefs.setSignedIn
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.SignInWithFbUc
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.timber.Timber
import com.evrilin.ui.signin.base.domain.AuthFlowDirection
import com.evrilin.ui.signin.base.domain.AuthSource
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC
import com.evrilin.ui.signin.base.presentation.FbAuthResult
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelNavigationAction
import com.evrilin.ui.signin.existingprofile.ExistingProfile
import com.evrilin.ui.signin.existingprofile.ExistingProfileFoundWarningParams
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn

class SignInWithFacebookDelegateImpl(
    private val authState: String?,
    private val authSource: AuthSource?,
    private val onSignInSuccess: () -> Unit,
    private val signInWithFbUC: SignInWithFbUc,
    private val getAuthFlowDirectionUC: GetAuthFlowDirectionUC,
    private val userPrefs: UserPrefs
) : BaseViewModel(), SignInWithFacebookDelegate {

    /**
     * onFacebookTokenSuccess fills this flow, and the init pipeline turns each value into a
     * sign-in call.
     */
    private val facebookSignInIntent = ConflatedSharedFlow<SignInWithFbUc.Params>()
    /**
     * Filled after the repeated sign-in in onExistingAccountScreenShown succeeds, and starts the
     * auth-direction lookup.
     */
    private val getAuthFlowDirectionIntent = ConflatedSharedFlow<Unit>()
    /**
     * Holds the last SDK token. It is null until the first success and is never cleared here, so
     * later retries reuse it.
     */
    private var fbToken: AccessToken? = null

    init {
        // flatMapLatest drops a sign-in that is still running when new params arrive, so the newer
        // token wins.
        facebookSignInIntent.flatMapLatest { signInUcParams ->
            signInWithFbUC(signInUcParams)
        }.onContentData {
            onFacebookSignInSuccess()
        }.onContentError { error ->
            onFacebookSignInError(error)
        }.launchIn(viewModelScope)

        getAuthFlowDirectionIntent.flatMapLatest { getAuthFlowDirectionUC() }
            .onContentData { direction ->
                onAuthDirection(direction)
            }.onContentError { error ->
                onGeneralError(error)
            }.launchIn(viewModelScope)
    }

    override fun invoke() {
        dispatchNavigation(SignInWithFacebookNavigationAction.SignInWithFacebook)
    }

    override fun onFacebookSdkResult(result: FbAuthResult) {
        when (result) {
            is FbAuthResult.Success -> onFacebookTokenSuccess(result.token)
            is FbAuthResult.Error -> onFacebookTokenError(result.error)
            // A cancel shows nothing and keeps any earlier token.
            FbAuthResult.Cancel -> Unit
        }
    }

    override fun onExistingAccountScreenShown() {
        // With no token there is nothing to repeat, so the call is skipped without any message.
        val fbToken = fbToken ?: return
        // Passes no authState and is collected on its own instead of through the intent flow, so a
        // newer request does not cancel it.
        signInWithFbUC.invoke(
            params = SignInWithFbUc.Params(
                fbProfileId = fbToken.userId,
                fbToken = fbToken.token,
            )
        ).onContentData {
            getAuthFlowDirectionIntent.tryEmit(Unit)
        }.onContentError { error ->
            onGeneralError(error)
        }.launchIn(viewModelScope)
    }

    private fun onFacebookTokenSuccess(token: AccessToken) {
        fbToken = token
        facebookSignInIntent.tryEmit(
            SignInWithFbUc.Params(
                fbProfileId = token.userId,
                fbToken = token.token,
                authState = authState
            )
        )
    }

    private fun onFacebookTokenError(error: FacebookException) {
        Timber.w(error, "Failed to get Facebook token")
        onGeneralError(error)
    }

    private fun onFacebookSignInSuccess() {
        onSignInSuccess()
    }

    private fun onFacebookSignInError(error: Throwable) {
        Timber.w(error, "Connect IG: Failed to sign in with FB")

        // Only a BadRequest whose context is ProfileAlreadyLinked is handled here, and every other
        // error falls through to onGeneralError.
        if (error is ApiError.BadRequest) {
            val context = error.info?.context
            if (context is BadRequestInfo.Context.ProfileAlreadyLinked) {
                // For example, APPLE with the context email gives ExistingProfile.Apple(email) and
                // the warning deeplink, while a null or other source gives the snackbar.
                val profile = when (authSource) {
                    AuthSource.APPLE -> ExistingProfile.Apple(context.email)
                    AuthSource.GOOGLE -> ExistingProfile.Google(context.email)
                    else -> null
                }
                if (profile != null) {
                    dispatchNavigation(
                        GlobalNavigationAction.Deeplink(
                            GlobalDeeplinks.authExistingProfileFound,
                            ExistingProfileFoundWarningParams(3, profile)
                        )
                    )
                    return
                } else {
                    dispatchNavigation(
                        GlobalNavigationAction.Snackbar(
                            R.string.existing_account_found_warning_toast.toTextValueResource()
                        )
                    )
                    return
                }
            }
        }

        onGeneralError(error)
    }

    private fun onAuthDirection(direction: AuthFlowDirection) {
        when (direction) {
            AuthFlowDirection.Completed -> {
                userPrefs.setSignedIn(true)
                dispatchNavigation(ConnectChannelNavigationAction.Done)
            }
            AuthFlowDirection.CreateAccount -> {
                // CreateAccount repeats the sign-in through the intent flow with the stored token
                // and authState.
                val fbToken = fbToken ?: return
                onFacebookTokenSuccess(fbToken)
            }
        }
    }

    /**
     * A BadRequest gets the existing-account text filled in with the Facebook channel name, and
     * any other error gets the generic sign-in text.
     */
    private fun onGeneralError(error: Throwable) {
        dispatchNavigation(
            GlobalNavigationAction.Snackbar(
                when (error) {
                    is ApiError.BadRequest -> R.string.existing_account_found_warning_toast.toTextValueResource(
                        R.string.channel_facebook.toTextValueResource()
                    )
                    else -> R.string.sign_in_error.toTextValueResource()
                }
            )
        )
    }
}

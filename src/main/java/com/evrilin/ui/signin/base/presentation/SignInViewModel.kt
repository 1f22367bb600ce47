/*
 * Runs the sign-in screen by turning Facebook, Google and Apple sign-in results into loading,
 * error snackbars or navigation. Facebook credentials come in through an intent flow that runs the
 * Facebook sign-in use case. Google and Apple results come from the delegates' state flows. A
 * successful credential sign-in from any source emits its source into a second intent, which asks
 * the direction use case where to go next. Every path writes to one mutable state: it shows
 * Loading while work runs and goes back to buttons on errors or merge results. flatMapLatest
 * cancels an older request when a newer intent arrives.
 */
package com.evrilin.ui.signin.base.presentation

import androidx.lifecycle.viewModelScope
import com.facebook.FacebookException
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.health.HealthEvent
import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackSignInThirdPartySdkException
import com.evrilin.common.AppInstallationChecker
import com.evrilin.common.data.GooglePlayServicesChecker
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.navigation.createNavigationDispatcherWithSources
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.compose.common.loadable.LoadableContentVs2
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.SignInWithFbUc
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.spread
import com.evrilin.timber.Timber
import com.evrilin.ui.signin.apple.domain.AppleAuthResponseBo
import com.evrilin.ui.signin.apple.domain.AppleSignIn
import com.evrilin.ui.signin.apple.domain.AppleSignInDelegate
import com.evrilin.ui.signin.base.analytics.trackAppleNeedMerge
import com.evrilin.ui.signin.base.analytics.trackAuthScreenOpened
import com.evrilin.ui.signin.base.analytics.trackContinueAppleClicked
import com.evrilin.ui.signin.base.analytics.trackContinueFbClicked
import com.evrilin.ui.signin.base.analytics.trackContinueGoogleClicked
import com.evrilin.ui.signin.base.analytics.trackGoogleNeedMerge
import com.evrilin.ui.signin.base.domain.AuthSource
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC
import com.evrilin.ui.signin.base.domain.SignInButtons
import com.evrilin.ui.signin.base.domain.SignInDestination
import com.evrilin.ui.signin.base.domain.toSignInDestination
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelParams
import com.evrilin.ui.signin.google.domain.GoogleAuthResponseBo
import com.evrilin.ui.signin.google.domain.GoogleSignIn
import com.evrilin.ui.signin.google.domain.GoogleSignInDelegate
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * GoogleSignIn and AppleSignIn members are forwarded to their delegates. The base class gets a
 * navigation dispatcher built from both delegates.
 */
class SignInViewModel @Inject constructor(
    private val signInWithFbUC: SignInWithFbUc,
    private val googleSignInDelegate: GoogleSignInDelegate,
    private val appleSignInDelegate: AppleSignInDelegate,
    private val getAuthFlowDirectionUC: GetAuthFlowDirectionUC,
    private val prefs: UserPrefs,
    private val appInstallationChecker: AppInstallationChecker,
    private val analytics: Analytics,
    private val playServicesChecker: GooglePlayServicesChecker,
) : BaseViewModel(
    createNavigationDispatcherWithSources(googleSignInDelegate, appleSignInDelegate)
),
    GoogleSignIn by googleSignInDelegate,
    AppleSignIn by appleSignInDelegate {

    /**
     * Returns the delegate's flow directly, so the init subscriptions observe exactly what the
     * delegate publishes.
     */
    override val googleSignInState: StateFlow<ContentBo<GoogleAuthResponseBo>?>
        get() = googleSignInDelegate.googleSignInState

    override val appleSignInState: StateFlow<ContentBo<AppleAuthResponseBo>?>
        get() = appleSignInDelegate.appleSignInState

    /**
     * signInWithFb emits into this flow, and init maps each value through the Facebook use case.
     */
    private val fbSignInIntent = ConflatedSharedFlow<SignInWithFbUc.Params>()
    /**
     * getAuthFlowDirection emits here after a credential sign-in. The source is kept so it can be
     * passed on to ConnectChannelParams.
     */
    private val getAuthFlowDirectionIntent = ConflatedSharedFlow<AuthSource>()
    /**
     * Starts as the same buttons content that buildButtonsState produces.
     */
    private val _state = MutableStateFlow<LoadableContentVs2<SignInButtons>>(
        LoadableContentVs2.Content(
            SignInButtons(
                isGoogleSignInButtonVisible = isGoogleSignInEnabled(),
            )
        )
    )
    /**
     * stateIn with Lazily starts collecting on the first subscriber and seeds the flow with the
     * current _state value.
     */
    val state = _state
        .spread(500L)
        .stateIn(viewModelScope, SharingStarted.Lazily, _state.value)

    init {
        analytics.trackAuthScreenOpened(true)
        buildButtonsState()

        // A Loading result shows the spinner, Data starts the direction lookup for FACEBOOK, and
        // an error is logged and routed to onError.
        fbSignInIntent
            .flatMapLatest(signInWithFbUC::invoke)
            .onContentError {
                trackSignInError(AuthSource.FACEBOOK, it)
                onError(error = it)
            }
            .onContentLoading { _state.value = LoadableContentVs2.Loading }
            .onContentData { getAuthFlowDirection(AuthSource.FACEBOOK) }
            .launchIn(viewModelScope)

        // No loading handler is attached here, so the Loading already set by the sign-in pipelines
        // stays on screen during the lookup.
        getAuthFlowDirectionIntent
            .flatMapLatest { source ->
                // Pair the resolved direction with the source that requested it
                getAuthFlowDirectionUC().map {
                    // Loading and Error pass through unchanged so the handlers below still see
                    // them. Only Data is paired with its source, for example (direction, GOOGLE).
                    when (it) {
                        ContentBo.Loading -> ContentBo.Loading
                        is ContentBo.Error -> it
                        is ContentBo.Data -> ContentBo.Data(it.value to source)
                    }
                }
            }
            .onContentData { (direction, source) ->
                _state.value = LoadableContentVs2.Loading
                // Sets Loading first so the buttons stay hidden while navigation runs.
                navigateTo(direction.toSignInDestination(ConnectChannelParams(source)))
            }
            .onContentError { onError(error = it) }
            .launchIn(viewModelScope)

        // filterNotNull skips the delegate's null state, which means no sign-in attempt has been
        // made yet.
        googleSignInState
            .filterNotNull()
            .onContentLoading { _state.value = LoadableContentVs2.Loading }
            .onContentData(::onGoogleAuthSuccessResponse)
            .onContentError {
                trackSignInError(AuthSource.GOOGLE, it)
                onError(error = it)
            }
            .launchIn(viewModelScope)

        appleSignInState
            .filterNotNull()
            .onContentLoading { _state.value = LoadableContentVs2.Loading }
            .onContentData(::onAppleAuthSuccessResponse)
            .onContentError {
                trackSignInError(AuthSource.APPLE, it)
                onError(error = it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Google button visibility depends only on whether Play Services is available, and it is
     * checked again on each call.
     */
    private fun isGoogleSignInEnabled(): Boolean {
        return playServicesChecker.playServicesAvailable
    }

    /**
     * Only writes a warning log that includes the enum name, for example "Failed to sign in with
     * APPLE".
     */
    private fun trackSignInError(authSource: AuthSource, error: Throwable) {
        Timber.w(error, "Sign in: Failed to sign in with ${authSource.name}")
    }

    /**
     * Resets the buttons first. A BadRequest whose spec title is "fb_profile_permissions" opens
     * the permission screen. Every other error, including a BadRequest with a null info or title,
     * falls through to the generic snackbar.
     */
    private fun onError(error: Throwable) {
        _state.value = buildButtonsState()
        when (error) {
            is ApiError.BadRequest -> when (error.info?.spec?.title) {
                "fb_profile_permissions" -> SignInFragmentDirections
                    .navigateToFbPermissionNotGranted(ScreenName.AuthorizationV2)
                    .asNavigationAction()
                else -> null
            }
            else -> null
        }?.let {
            dispatchNavigation(it)
            // Returning here skips the generic snackbar, so only one navigation is dispatched.
            return
        }
        GlobalNavigationAction.Snackbar(R.string.sign_in_error.toTextValueResource())
            .also { dispatchNavigation(it) }
    }

    /**
     * MergeFb resets the buttons and goes straight to ConnectChannel, carrying the merge auth
     * state. Credentials returns null, so there is no direct navigation; the direction lookup
     * decides the destination and the state stays Loading.
     */
    private fun onGoogleAuthSuccessResponse(response: GoogleAuthResponseBo) {
        when (response) {
            is GoogleAuthResponseBo.MergeFb -> run {
                analytics.trackGoogleNeedMerge()
                _state.value = buildButtonsState()
                SignInDestination.ConnectChannel(
                    ConnectChannelParams(
                        authSource = AuthSource.GOOGLE,
                        authState = response.authState,
                    )
                )
            }
            is GoogleAuthResponseBo.Credentials -> {
                getAuthFlowDirection(AuthSource.GOOGLE)
                null
            }
        }?.let(::navigateTo)
    }

    /**
     * Works the same way as the Google handler but tags the destination and lookup with APPLE.
     */
    private fun onAppleAuthSuccessResponse(response: AppleAuthResponseBo) {
        when (response) {
            is AppleAuthResponseBo.MergeFb -> run {
                analytics.trackAppleNeedMerge()
                _state.value = buildButtonsState()
                SignInDestination.ConnectChannel(
                    ConnectChannelParams(
                        authSource = AuthSource.APPLE,
                        authState = response.authState,
                    )
                )
            }
            is AppleAuthResponseBo.Credentials -> {
                getAuthFlowDirection(AuthSource.APPLE)
                null
            }
        }?.let(::navigateTo)
    }

    /**
     * Builds a fresh buttons state on each call so Play Services availability is re-read.
     */
    private fun buildButtonsState(): LoadableContentVs2<SignInButtons> {
        return LoadableContentVs2.Content(
            SignInButtons(
                isGoogleSignInButtonVisible = isGoogleSignInEnabled(),
            )
        )
    }

    /**
     * Uses the SDK exception message as the snackbar text when it is non-null, otherwise a generic
     * string. It also logs the error and reports a health metric. _state is left unchanged.
     */
    fun onFacebookSignInFailure(error: FacebookException) {
        val text = error.message?.toTextValueChars() ?: R.string.sign_in_error.toTextValueResource()
        dispatchNavigation(GlobalNavigationAction.Snackbar(text))
        Timber.w(error, "Sign in: Failed to sign in with Facebook")
        HealthMetricsTracker.trackSignInThirdPartySdkException(
            sdk = HealthEvent.SignInThirdPartySdkException.ThirdPartySdk.FACEBOOK,
            cause = error
        )
    }

    /**
     * Wraps the Facebook profile id and token for the Facebook sign-in pipeline in init.
     */
    fun signInWithFb(fbProfileId: String, fbToken: String) {
        fbSignInIntent.tryEmit(SignInWithFbUc.Params(fbProfileId, fbToken))
    }

    /**
     * Only records the click and dispatches the SignInWithFb action. This does not change the
     * state.
     */
    fun onSignInWithFbClicked() {
        analytics.trackContinueFbClicked(appInstallationChecker)
        dispatchNavigation(SignInNavigationAction.SignInWithFb)
    }

    /**
     * The delegate starts the flow, and its outcome comes back through googleSignInState.
     */
    fun onSignInWithGoogleClicked() {
        analytics.trackContinueGoogleClicked(appInstallationChecker)
        googleSignInDelegate.signInWithGoogleClicked()
    }

    /**
     * The delegate starts the flow, and its outcome comes back through appleSignInState.
     */
    fun onSignInWithAppleClicked() {
        analytics.trackContinueAppleClicked(appInstallationChecker)
        appleSignInDelegate.signInWithAppleClicked()
    }

    /**
     * Maps a destination to one navigation action and dispatches it.
     */
    private fun navigateTo(
        destination: SignInDestination,
    ) {
        when (destination) {
            is SignInDestination.ConnectChannel -> SignInFragmentDirections
                .navigateToConnectChannel(destination.params)
                .asNavigationAction()
            SignInDestination.Done -> run {
                // Stores the signed-in flag before Done is dispatched, so it is already saved when
                // the screen leaves.
                prefs.signedIn = true
                SignInNavigationAction.Done
            }
        }.also(::dispatchNavigation)
    }

    /**
     * Emits into the direction intent, which cancels any lookup still running for an earlier
     * source.
     */
    private fun getAuthFlowDirection(authSource: AuthSource) {
        getAuthFlowDirectionIntent.tryEmit(authSource)
    }
}

/*
 * Backs the sign-in screen by restoring the most recently used provider while it is still fresh,
 * exposing the screen state, and turning results from four sources into navigation events.
 * Requests enter through pageChannel and sendChannel, while Google and Apple results arrive on the
 * results flows of parentRouter and params. Every source is collected from init in viewModelScope,
 * so all of them live as long as the view model. Each result goes through handleAuthResult and
 * each error through handleSignInError, and both finish by sending one action to router. The click
 * handlers record analytics with installed-app flags and then hand off to the Facebook, Google or
 * Apple flow.
 */
package signin

import android.support.v4.media.session.c_2
import androidx.lifecycle.viewModelScope
import api.error.BadRequest
import com.evrilin.flags.v2.FeatureToggles
import app.flow.ops.PageId
import app.flow.ops.PageInteractor
import app.inbox.SessionRepository
import app.inbox.SessionStore
import app.installcheck.InstalledAppsChecker
import app.json5.ApiClientHolder
import app.signin.apple.AppleSignInLinkHandler
import app.signin.apple.DeepLinkHandler
import auth.AuthPrefsSource
import auth.ConnectChannelResult
import auth.ConnectChannelType
import auth.ProviderState
import auth.SignInEvents
import auth.SignedIn
import auth.WelcomeStep
import auth.data.AuthPrefsRepository
import base.BaseViewModel
import com.google.android.gms.internal.measurement.x3_2
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toHasFacebookAppParam
import com.evrilin.analytics.toHasFbMessengerAppParam
import com.evrilin.analytics.toHasInstagramAppParam
import com.evrilin.analytics.toHasWhatsappAppParam
import com.evrilin.common.presentation.webview.WebViewParams
import com.evrilin.design.value.TextViewBinder
import com.mobile.analytics.generated.Auth
import com.mobile.analytics.generated.OtherOptionsEnabledParam
import app.channels.systemfield.DeeplinkStrings
import flowext.doOnEach
import flowext.doOnStart
import google.GoogleSignInDelegate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import logging.LogForest
import app.channels.events.Action2
import app.channels.events.DeeplinkAction
import app.channels.events.NavigateAction
import app.channels.events.SnackbarAction
import tracking.AnalyticsTracker
import app.compose.content2.Content
import uistate.Loading

/**
 * The opt-in is required because init uses transformLatest, which kotlinx.coroutines marks as
 * experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SignInViewModel(
    val logger: PageInteractor,
    val parentRouter: GoogleSignInDelegate,
    val params: AppleSignInLinkHandler,
    val eventsSource: SignInEvents,
    val authPrefs: AuthPrefsSource,
    val session: SessionStore,
    val analyticsAttributes: InstalledAppsChecker,
    val analytics: AnalyticsTracker,
    val featureFlags: ApiClientHolder,
    val bootstrapConfig: FeatureToggles,
) : BaseViewModel(
    c_2.n(parentRouter, params),
    6
),
    DeepLinkHandler {

    /**
     * Starts at Welcome and is exposed read-only through welcomeFlow.
     */
    val welcomeState: MutableStateFlow<WelcomeStep> = MutableStateFlow(WelcomeStep.Welcome)
    val welcomeFlow: StateFlow<WelcomeStep> = welcomeState.asStateFlow()

    /**
     * Emitting here drives the page and provider pipelines in init; because they use
     * transformLatest, a new emission cancels the work started for the previous one.
     */
    val pageChannel: MutableSharedFlow<PageId> = com.bumptech.glide.e_2.d()
    val sendChannel: MutableSharedFlow<ConnectChannelType> = com.bumptech.glide.e_2.d()

    /**
     * Fixed once in init: null when nothing was stored, when the entry has expired, or when the
     * stored key matches no ConnectChannelType entry.
     */
    val lastUsedProvider: ConnectChannelType?
    val screenState: MutableStateFlow<Any>
    val screenStateFlow: StateFlow<Any>

    init {
        // The last used provider is only remembered for a limited time; a stale entry is cleared.
        val prefs = (authPrefs as AuthPrefsRepository).prefs
        val lastUsedKey = prefs.store.getString("last_used_auth_provider")
        lastUsedProvider = if (lastUsedKey != null) {
            // The comparison is inclusive: with a stored time of 1000 and a TTL of 500, a check at
            // 1500 keeps the provider and one at 1501 resets it.
            if (System.currentTimeMillis() - prefs.store.getLong("last_used_auth_provider_ts") <= AuthPrefsRepository.LAST_USED_PROVIDER_TTL) {
                ConnectChannelType.entries.firstOrNull { it.key == lastUsedKey }
            } else {
                prefs.store.putString("last_used_auth_provider", null)
                prefs.store.putLong(0L, "last_used_auth_provider_ts")
                null
            }
        } else {
            null
        }

        // Must come after lastUsedProvider is assigned, since buildScreenState reads it.
        screenState = MutableStateFlow<Any>(buildScreenState())
        // Shared Lazily: upstream collection starts with the first subscriber and then stays
        // active for the life of viewModelScope, and subscribers first see the current screenState
        // value.
        screenStateFlow = com.bumptech.glide.e_2.v(screenState, 500L)
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                screenState.value,
            )

        analytics.track(Auth.ScreenOpenedEvent(OtherOptionsEnabledParam.N1))

        // Each PageId replaces the load for the previous one, errors from loading go to
        // handleSignInError, and the doOnStart action puts the screen into Loading when collection
        // begins.
        val pageResults = catchErrors(
            pageChannel.transformLatest { page -> emitAll(logger.loadFor(page)) },
        ) { handleSignInError(it) }
            .doOnStart { screenState.value = Loading }
        // launchIn starts collecting right away, without waiting for a UI subscriber.
        doOnEach({ handleAuthResult(it) }, pageResults)
            .launchIn(viewModelScope)

        // Pairs each event with the provider that was requested, though only the result is used
        // below.
        val providerResults = sendChannel.transformLatest { provider ->
            emitAll(eventsSource.event.map { result -> provider to result })
        }
        // Here the error handler wraps doOnEach, so an exception thrown by handleAuthResult for
        // this source also reaches handleSignInError.
        catchErrors(doOnEach({ (_, result) -> handleAuthResult(result) }, providerResults)) {
            handleSignInError(it)
        }
            .launchIn(viewModelScope)

        // Null values are dropped so that only actual results reach handleAuthResult; the Apple
        // source below is filtered the same way.
        val googleResults = parentRouter.results
            .filterNotNull()
            .doOnStart { screenState.value = Loading }
        catchErrors(doOnEach({ handleAuthResult(it) }, googleResults)) { handleSignInError(it) }
            .launchIn(viewModelScope)

        val appleResults = params.results
            .filterNotNull()
            .doOnStart { screenState.value = Loading }
        catchErrors(doOnEach({ handleAuthResult(it) }, appleResults)) { handleSignInError(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Deep-link URLs go to params, and any result it produces comes back through params.results,
     * which init collects.
     */
    override fun handleUrl(url: String) {
        params.handleUrl(url)
    }

    /**
     * Used as the initial state and again after an error to leave Loading.
     */
    fun buildScreenState(): Content {
        return Content(
            ProviderState(featureFlags.otherOptionsEnabled, lastUsedProvider)
        )
    }

    private fun handleSignInError(throwable: Throwable) {
        // The screen is reset before the action is sent, so the UI has left Loading by the time
        // the message or navigation arrives.
        screenState.value = buildScreenState()

        // Only a BadRequest whose spec title is exactly fb_profile_permissions opens the
        // permissions screen; a null info or spec falls through the safe calls to the generic
        // snackbar, as does any other error.
        val navArg: Action2 = if (throwable is BadRequest && throwable.info?.spec?.title == "fb_profile_permissions") {
            NavigateAction(FbPermissionsDestination(ScreenName.AuthorizationV2))
        } else {
            SnackbarAction(
                TextViewBinder.formatResource(R.string.sign_in_error)
            )
        }

        router.send(navArg)
    }

    private fun logSignInFailure(provider: ConnectChannelType, error: Throwable) {
        LogForest.forest.logError(error, "Sign in: Failed to sign in with ${provider.name}")
    }

    fun onContinueAppleClick() {
        val hasInstagramApp = analyticsAttributes.isInstagramInstalled().toHasInstagramAppParam()
        val hasFacebookApp = analyticsAttributes.isFacebookInstalled().toHasFacebookAppParam()
        val hasFbMessengerApp = analyticsAttributes.isMessengerInstalled().toHasFbMessengerAppParam()
        val hasWhatsappApp = analyticsAttributes.isWhatsAppInstalled().toHasWhatsappAppParam()
        analytics.track(
            Auth.ContinueApple.ClickedEvent(hasInstagramApp, hasFacebookApp, hasFbMessengerApp, hasWhatsappApp)
        )

        val webViewParams = WebViewParams(
            url = TextViewBinder.charsFromText(params.signInLinkUrl),
            startUrl = setOf(TextViewBinder.charsFromText(params.appleStatePattern)),
        )
        // The web view is launched on params.router rather than on this view model's own router.
        params.router.send(
            DeeplinkAction(
                DeeplinkStrings.webView,
                webViewParams,
                4,
            )
        )
    }

    fun onContinueFbClick() {
        analytics.track(
            Auth.ContinueFb.ClickedEvent(
                analyticsAttributes.isInstagramInstalled().toHasInstagramAppParam(),
                analyticsAttributes.isFacebookInstalled().toHasFacebookAppParam(),
                analyticsAttributes.isMessengerInstalled().toHasFbMessengerAppParam(),
                analyticsAttributes.isWhatsAppInstalled().toHasWhatsappAppParam(),
            )
        )

        // Facebook goes through this view model's own router, whereas Google goes through
        // parentRouter.router.
        router.send(ContinueWith.FACEBOOK)
    }

    fun onContinueGoogleClick() {
        analytics.track(
            Auth.ContinueGoogle.ClickedEvent(
                analyticsAttributes.isInstagramInstalled().toHasInstagramAppParam(),
                analyticsAttributes.isFacebookInstalled().toHasFacebookAppParam(),
                analyticsAttributes.isMessengerInstalled().toHasFbMessengerAppParam(),
                analyticsAttributes.isWhatsAppInstalled().toHasWhatsappAppParam(),
            )
        )

        parentRouter.router.send(ContinueWith.GOOGLE)
    }

    /**
     * The when covers every case of x3_2 without an else, so a new result type needs a new branch
     * here. For SignedIn the signed_in flag is stored before the event is sent, so it is already
     * set when AuthToken.SIGNED_IN is handled.
     */
    fun handleAuthResult(result: x3_2) {
        val event: Action2 = when (result) {
            is ConnectChannelResult -> {
                NavigateAction(
                    NavigateToConnectChannel(result.params)
                )
            }

            SignedIn -> {
                (session as SessionRepository).store.putBoolean("signed_in", true)
                AuthToken.SIGNED_IN
            }
        }
        router.send(event)
    }
}

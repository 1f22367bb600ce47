/*
 * Runs a wizard that connects an Instagram account, and first asks for a Facebook sign-in when no
 * profile token is stored. Clicks and OAuth results are pushed into intent flows. In init, each
 * flow is collected with flatMapConcat, so repository calls for that flow run one after another.
 * Each result updates the shared screen state and may dispatch a navigation action. Facebook
 * sign-in is handed to a delegate, and its success re-runs the initial-state check. A successful
 * Instagram sign-in navigates back with the connection as the result.
 */
package com.evrilin.ui.signin.connect.instagram.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.repository.pages.PagesRepository
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.signin.base.presentation.FbAuthResult
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookCallbacks
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegate
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookDelegateFactory
import com.evrilin.ui.signin.connect.instagram.domain.ConnectInstagramRepository
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionType
import com.evrilin.ui.signin.connect.instagram.trackInstagramWizardAccountConnectError
import com.evrilin.ui.signin.connect.instagram.trackInstagramWizardAccountConnectSuccess
import com.evrilin.ui.signin.connect.instagram.trackInstagramWizardConnectFacebookClicked
import com.evrilin.ui.signin.connect.instagram.trackInstagramWizardConnectInstagramClicked
import com.evrilin.ui.signin.connect.instagram.trackInstagramWizardOpened
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ConnectInstagramViewModel @AssistedInject constructor(
    @Assisted
    private val params: ConnectInstagramParams,
    private val userPrefs: UserPrefs,
    private val connectInstagramRepository: ConnectInstagramRepository,
    private val analytics: Analytics,
    private val pagesRepository: PagesRepository,
    instagramOAuthResultHolder: InstagramOAuthResultHolder,
    signInWithFacebookDelegateFactory: SignInWithFacebookDelegateFactory,
) : BaseViewModel(),
    ConnectInstagramScreenCallbacks,
    SignInWithFacebookCallbacks {

    /**
     * Starts as Loading until init calls goToInitialState. After that, Loading reappears only
     * while a repository flow reports loading.
     */
    private val _state = MutableStateFlow<ConnectInstagramScreenVs>(ConnectInstagramScreenVs.Loading)
    val state: StateFlow<ConnectInstagramScreenVs> = _state

    /**
     * Passes onFacebookSignInSuccess as the callback, so a finished Facebook sign-in re-checks the
     * token and moves the screen on to the Instagram step.
     */
    private val signInWithFacebookDelegate: SignInWithFacebookDelegate =
        signInWithFacebookDelegateFactory.create(params.authState, params.authSource, ::onFacebookSignInSuccess)
    /**
     * Intent flows written with tryEmit from callbacks and read by the pipelines built in init.
     */
    private val loadInstagramAuthUrlIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow()
    private val signInWithInstagramIntent: MutableSharedFlow<Map<String, String>> = ConflatedSharedFlow()

    init {
        // Each delegate navigation event is taken and forwarded through this ViewModel's own
        // dispatchNavigation.
        signInWithFacebookDelegate.navigation.observeForever { event -> event.take { dispatchNavigation(it) } }

        // flatMapConcat waits for the previous URL request's flow to complete before it starts the
        // next one.
        loadInstagramAuthUrlIntent.flatMapConcat {
            connectInstagramRepository.loadInstagramAuthUrl(params.pageId, InstagramConnectionType.Connect)
        }
            .onContentLoading { _state.tryEmit(ConnectInstagramScreenVs.Loading) }
            .onContentData { onInstagramConnectionUrlSuccess(it) }
            .onContentError { onInstagramConnectionUrlError(it) }
            .launchIn(viewModelScope)

        signInWithInstagramIntent
            .flatMapConcat { connectInstagramRepository.signInWithInstagram(it) }
            .onContentLoading { _state.tryEmit(ConnectInstagramScreenVs.Loading) }
            .onContentData { onSignInWithInstagramSuccess(it) }
            .onContentError { onSignInWithInstagramError(it) }
            .launchIn(viewModelScope)

        // Each OAuth result map from the holder records a wizard-opened event again, then starts
        // an Instagram sign-in with those parameters.
        instagramOAuthResultHolder.observe()
            .onEach {
                analytics.trackInstagramWizardOpened(params.source)
                signInWithInstagramIntent.tryEmit(it)
            }.launchIn(viewModelScope)

        // Records the opened event once at construction, then replaces Loading with the first real
        // step.
        analytics.trackInstagramWizardOpened(params.source)
        goToInitialState()
    }

    override fun onConnectFacebookClick() {
        analytics.trackInstagramWizardConnectFacebookClicked(params.source)
        signInWithFacebookDelegate()
    }

    override fun onConnectInstagramClick() {
        analytics.trackInstagramWizardConnectInstagramClicked(params.source)
        loadInstagramAuthUrlIntent.tryEmit(Unit)
    }

    override fun onBackClick() = dispatchNavigation(GlobalNavigationAction.Back)

    override fun onErrorActionClick() = goToInitialState()

    override fun onFacebookSdkResult(result: FbAuthResult) {
        signInWithFacebookDelegate.onFacebookSdkResult(result)
    }

    override fun onExistingAccountScreenShown() = signInWithFacebookDelegate.onExistingAccountScreenShown()

    /**
     * With a null or empty token the user goes to ConnectFacebook. With any other token, for
     * example "abc", the user goes to ConnectInstagram.
     */
    private fun goToInitialState() {
        if (isProfileCreated().not()) {
            _state.tryEmit(ConnectInstagramScreenVs.ConnectFacebook)
            return
        }
        _state.tryEmit(ConnectInstagramScreenVs.ConnectInstagram)
    }

    private fun onFacebookSignInSuccess() = goToInitialState()

    private fun isProfileCreated(): Boolean {
        return userPrefs.token.isNullOrEmpty().not()
    }

    /**
     * Resets the state to ConnectInstagram before opening the custom tab, so the screen does not
     * remain on Loading when the user returns.
     */
    private fun onInstagramConnectionUrlSuccess(url: String) {
        _state.tryEmit(ConnectInstagramScreenVs.ConnectInstagram)
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    /**
     * The throwable is not inspected, so every URL failure shows the same generic snackbar.
     */
    private fun onInstagramConnectionUrlError(throwable: Throwable) {
        _state.tryEmit(ConnectInstagramScreenVs.ConnectInstagram)
        dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.unknown_error.toTextValueResource()))
    }

    private fun onSignInWithInstagramSuccess(connection: InstagramConnectionBo) {
        analytics.trackInstagramWizardAccountConnectSuccess(params.source)
        // The page update runs in its own coroutine and is skipped when pageId is null. The back
        // navigation below does not wait for it to finish.
        viewModelScope.launch {
            params.pageId?.let {
                pagesRepository.updatePageChannel(
                    pageId = it,
                    channel = ChannelId.Instagram,
                    connected = true,
                )
            }
        }
        dispatchNavigation(GlobalNavigationAction.BackWithResult("instagram_connection", connection))
    }

    private fun onSignInWithInstagramError(throwable: Throwable) {
        // A title exists only for ApiError.BadRequest. Any other error gives null, which maps to
        // unknown_error and is tracked as "something_went_wrong".
        val title = (throwable as? ApiError.BadRequest)?.info?.spec?.title
        // Two titles map to the already-connected message, two to the permission message, and
        // every other value maps to the generic error.
        val errorRes = when (title) {
            "ig_oauth_ig_page_already_connected" -> R.string.connect_ig_error_already_connected
            "ig_oauth_account_already_have_ig_page" -> R.string.connect_ig_error_already_connected
            "IG_OAUTH_NO_PERMISSION_MESSAGE_CONTROLS" -> R.string.connect_ig_error_permission
            "IG_OAUTH_LACK_OF_PERMISSIONS" -> R.string.connect_ig_error_permission
            "ig_oauth_something_went_wrong" -> R.string.unknown_error
            else -> R.string.unknown_error
        }
        analytics.trackInstagramWizardAccountConnectError(params.source, title ?: "something_went_wrong")
        dispatchNavigation(GlobalNavigationAction.Snackbar(errorRes.toTextValueResource()))
        // The state returns to ConnectInstagram after the snackbar, so the user can try the
        // connection again.
        _state.tryEmit(ConnectInstagramScreenVs.ConnectInstagram)
    }

    /**
     * Assisted factory, because ConnectInstagramParams are supplied when the ViewModel is created
     * while the other dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: ConnectInstagramParams): ConnectInstagramViewModel
    }
}

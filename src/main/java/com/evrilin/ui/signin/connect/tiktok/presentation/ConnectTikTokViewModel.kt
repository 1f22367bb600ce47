/*
 * Drives the TikTok connect screen. A click or retry emits into an intent flow that loads an
 * authorization URL and opens it in a custom tab. OAuth results delivered through
 * TikTokOAuthResultHolder go into a second intent flow that performs the sign-in. Both pipelines
 * run in viewModelScope, show Loading while content loads, and return to ConnectTikTok afterwards.
 * Success marks the page's TikTok channel as connected when a page id exists and navigates back
 * with the connection; failures show a snackbar. Analytics events are sent on open, click, success
 * and error.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R as UIR
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.repository.pages.PagesRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.signin.connect.tiktok.trackTikTokWizardAccountConnectError
import com.evrilin.ui.signin.connect.tiktok.trackTikTokWizardAccountConnectSuccess
import com.evrilin.ui.signin.connect.tiktok.trackTikTokWizardContinueWithTikTokClicked
import com.evrilin.ui.signin.connect.tiktok.trackTikTokWizardOpened
import com.evrilin.ui.signin.connect.tiktok.domain.ConnectTikTokRepository
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Params come per screen through the assisted Factory; pageId may be null, which only skips the
 * page channel update on sign-in success.
 */
class ConnectTikTokViewModel @AssistedInject constructor(
    @Assisted private val params: ConnectTikTokParams,
    private val connectTikTokRepository: ConnectTikTokRepository,
    private val pagesRepository: PagesRepository,
    private val analytics: Analytics,
    tikTokOAuthResultHolder: TikTokOAuthResultHolder,
) : BaseViewModel(), ConnectTikTokScreenCallbacks {

    @AssistedFactory
    interface Factory {
        fun create(params: ConnectTikTokParams): ConnectTikTokViewModel
    }

    /**
     * Starts in ConnectTikTok so the connect button shows before any request runs.
     */
    private val _state = MutableStateFlow<ConnectTikTokScreenVs>(ConnectTikTokScreenVs.ConnectTikTok)
    val state: StateFlow<ConnectTikTokScreenVs> = _state

    /**
     * Callbacks push intents with non-suspending tryEmit, and the pipelines built in init consume
     * them.
     */
    private val loadTikTokConnectionUrlIntent = ConflatedSharedFlow<Unit>()
    private val signInWithTikTokIntent = ConflatedSharedFlow<Map<String, String>>()

    init {
        // flatMapConcat runs each URL load to completion before it starts the next, so repeated
        // clicks queue instead of overlapping.
        loadTikTokConnectionUrlIntent
            .flatMapConcat { connectTikTokRepository.loadTikTokConnectionUrl(params.pageId) }
            .onContentLoading { _state.tryEmit(ConnectTikTokScreenVs.Loading) }
            .onContentData(::onTikTokConnectionUrlSuccess)
            .onContentError(block = ::onTikTokConnectionUrlError)
            .launchIn(viewModelScope)

        signInWithTikTokIntent
            .flatMapConcat { connectTikTokRepository.signInWithTikTok(it) }
            .onContentLoading { _state.tryEmit(ConnectTikTokScreenVs.Loading) }
            .onContentData(::onSignInWithTikTokSuccess)
            .onContentError(block = ::onSignInWithTikTokError)
            .launchIn(viewModelScope)

        // Each delivered OAuth result sends the opened event again and starts sign-in with its
        // key–value map.
        tikTokOAuthResultHolder
            .observe()
            .onEach {
                trackTikTokWizardOpened(
                    analytics,
                    params.source,
                )
                signInWithTikTokIntent.tryEmit(it)
            }
            .launchIn(viewModelScope)

        trackTikTokWizardOpened(
            analytics,
            params.source,
        )
    }

    /**
     * The URL load is requested before the click is tracked, and both happen on every click.
     */
    override fun onConnectTikTokClick() {
        loadTikTokConnectionUrlIntent.tryEmit(Unit)
        trackTikTokWizardContinueWithTikTokClicked(
            analytics,
            params.source,
        )
    }

    override fun onBackClick() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    /**
     * Retrying from the error state reuses the same URL-loading pipeline as the first click.
     */
    override fun onErrorActionClick() {
        loadTikTokConnectionUrlIntent.tryEmit(Unit)
    }

    private fun onTikTokConnectionUrlSuccess(url: String) {
        // The state is reset before opening the tab so the screen does not stay in Loading while
        // the browser is shown.
        _state.tryEmit(ConnectTikTokScreenVs.ConnectTikTok)
        dispatchNavigation(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    private fun onTikTokConnectionUrlError(t: Throwable) {
        _state.tryEmit(ConnectTikTokScreenVs.ConnectTikTok)
        dispatchNavigation(GlobalNavigationAction.Snackbar(UIR.string.unknown_error.toTextValueResource()))
    }

    private fun onSignInWithTikTokSuccess(connection: TikTokConnectionBo) {
        trackTikTokWizardAccountConnectSuccess(
            analytics,
            params.source,
        )
        // The page update runs in its own coroutine, so the back navigation below does not wait
        // for it.
        viewModelScope.launch {
            params.pageId?.let { pageId ->
                pagesRepository.updatePageChannel(
                    pageId = pageId,
                    channel = ChannelId.TikTok,
                    connected = true,
                )
            }
        }
        // The caller receives the connection under the "tiktok_connection" key.
        dispatchNavigation(GlobalNavigationAction.BackWithResult("tiktok_connection", connection))
    }

    private fun onSignInWithTikTokError(t: Throwable) {
        // Only ApiError.BadRequest carries a code, taken from its spec title. For example, an
        // IOException yields null, which maps to unknown_error here and is tracked as
        // "something_went_wrong".
        val errorCode = (t as? ApiError.BadRequest)?.info?.spec?.title
        val errorMessageRes = when (errorCode) {
            "tt_oauth_account_already_connected" -> UIR.string.connect_tt_error_already_connected
            "tt_oauth_lack_of_permissions" -> UIR.string.connect_tt_error_permission
            "tt_oauth_conversation_list_unavailable" -> UIR.string.connect_tt_error_account_not_supported
            "tt_oauth_account_is_not_business" -> UIR.string.connect_tt_error_account_not_business
            "tt_oauth_something_went_wrong" -> UIR.string.connect_tt_error_something_went_wrong
            "tt_oauth_is_unavailable" -> UIR.string.connect_tt_error_oauth_unavailable
            "tt_oauth_business_mismatch" -> UIR.string.connect_tt_error_business_mismatch
            else -> UIR.string.unknown_error
        }
        trackTikTokWizardAccountConnectError(
            analytics,
            params.source,
            errorCode = errorCode ?: "something_went_wrong",
        )
        dispatchNavigation(GlobalNavigationAction.Snackbar(errorMessageRes.toTextValueResource()))
        // The state is restored after the snackbar is dispatched, so the user can try connecting
        // again.
        _state.tryEmit(ConnectTikTokScreenVs.ConnectTikTok)
    }
}

/*
 * Drives a screen that lets the user re-grant Instagram permissions for a page. A click asks the
 * repository for an auth URL and opens it in a custom tab. Later, the OAuth result holder delivers
 * a parameter map, which is fed into a sign-in request. Both request pipelines are started in init
 * and share one state flow, which switches to Loading while the repository reports loading and
 * back to Idle on data or error. Back stores Cancel and a successful sign-in stores Success under
 * the caller's result key before navigating back, while failures show a snackbar.
 */
package com.evrilin.ui.signin.permissions.update.instagram

import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.result.NavigationResultStore
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.ex.toStringForSnack
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.signin.connect.instagram.domain.ConnectInstagramRepository
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionType
import com.evrilin.ui.signin.connect.instagram.presentation.InstagramOAuthResultHolder
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class UpdateIgPermissionsViewModel @AssistedInject constructor(
    @Assisted private val params: UpdateIgPermissionsParams,
    private val connectInstagramRepository: ConnectInstagramRepository,
    private val navigationResultStore: NavigationResultStore,
    private val analytics: Analytics,
    instagramOAuthResultHolder: InstagramOAuthResultHolder,
) : BaseViewModel(), UpdateIgPermissionsScreenCallbacks {

    /**
     * Starts as Idle; each data and error handler below resets it to Idle after a Loading
     * emission.
     */
    private val _state = MutableStateFlow(UpdateIgPermissionsScreenVs.Idle)
    val state: StateFlow<UpdateIgPermissionsScreenVs> = _state

    /**
     * Callbacks only emit into these flows; the repository calls themselves are made by the
     * pipelines built in init.
     */
    private val loadInstagramAuthUrlIntent = ConflatedSharedFlow<Unit>()
    private val signInWithInstagramIntent = ConflatedSharedFlow<Map<String, String>>()

    @AssistedFactory
    interface Factory {
        fun create(params: UpdateIgPermissionsParams): UpdateIgPermissionsViewModel
    }

    init {
        loadInstagramAuthUrlIntent
            .flatMapConcat {
                connectInstagramRepository.loadInstagramAuthUrl(
                    pageId = params.pageId,
                    type = InstagramConnectionType.UpdatePermissions
                )
            }
            .onContentLoading { _state.tryEmit(UpdateIgPermissionsScreenVs.Loading) }
            .onContentData { onAuthUrlSuccess(it) }
            .onContentError { onAuthUrlError(it) }
            .launchIn(viewModelScope)

        signInWithInstagramIntent
            .flatMapConcat { params -> connectInstagramRepository.signInWithInstagram(params) }
            .onContentLoading { _state.tryEmit(UpdateIgPermissionsScreenVs.Loading) }
            .onContentData { onUpdatePermissionsSuccess() }
            .onContentError { onUpdatePermissionsError(it) }
            .launchIn(viewModelScope)

        // Sign-in only starts when the holder emits, so it depends on an earlier click having
        // opened the auth URL.
        instagramOAuthResultHolder.observe()
            .onEach { signInWithInstagramIntent.tryEmit(it) }
            .launchIn(viewModelScope)

        analytics.trackUpdateIgPermissionsOpened(pageId = params.pageId)
    }

    override fun onUpdatePermissionsClick() {
        analytics.trackUpdateIgPermissionsUpdateClicked(pageId = params.pageId)
        loadInstagramAuthUrlIntent.tryEmit(Unit)
    }

    override fun onBackClick() {
        analytics.trackUpdateIgPermissionsBackClicked(pageId = params.pageId)
        // The result is saved before navigating back so the calling screen can read Cancel under
        // the key it supplied.
        navigationResultStore.saveResult(
            key = params.resultKey,
            value = UpdateIgPermissionsResult.Cancel
        )
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    private fun onAuthUrlSuccess(url: String) {
        _state.tryEmit(UpdateIgPermissionsScreenVs.Idle)
        // Leaves the screen Idle and hands the URL to a custom tab; completion arrives later
        // through instagramOAuthResultHolder.
        dispatchNavigation(GlobalNavigationAction.CustomTab(url = url.toTextValueChars()))
    }

    private fun onAuthUrlError(throwable: Throwable) {
        _state.tryEmit(UpdateIgPermissionsScreenVs.Idle)
        dispatchNavigation(GlobalNavigationAction.Snackbar(text = throwable.toStringForSnack()))
    }

    private fun onUpdatePermissionsSuccess() {
        analytics.trackUpdateIgPermissionsSuccess(pageId = params.pageId)
        _state.tryEmit(UpdateIgPermissionsScreenVs.Idle)
        // Success is stored before Back so the caller finds it on return.
        navigationResultStore.saveResult(
            key = params.resultKey,
            value = UpdateIgPermissionsResult.Success
        )
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    private fun onUpdatePermissionsError(error: Throwable) {
        // Unlike onAuthUrlError, this path records an analytics error event; both keep the user
        // here with a snackbar so they can retry.
        analytics.trackUpdateIgPermissionsError(pageId = params.pageId)
        _state.tryEmit(UpdateIgPermissionsScreenVs.Idle)
        dispatchNavigation(GlobalNavigationAction.Snackbar(text = error.toStringForSnack()))
    }
}

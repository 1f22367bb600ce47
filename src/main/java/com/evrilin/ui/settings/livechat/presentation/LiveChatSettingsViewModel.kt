/*
 * Drives the live chat behavior settings screen for one page by merging the observed page with any
 * pending behavior change into screen state published through LiveData. A selection first marks
 * its option as pending, then queues a request for the change use case. When the use case reports
 * data or an error, the pending mark is cleared, and an error also shows a no-connection snackbar.
 * Only one change can be pending at a time.
 */
package com.evrilin.ui.settings.livechat.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.compose.common.loadable.LoadableContentVs2
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Page.LcBehavior
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.spread
import com.evrilin.ui.settings.livechat.domain.uc.ChangeLcBehaviorUC
import com.evrilin.ui.settings.livechat.trackLiveChatBehaviorSettingsOpen
import com.evrilin.ui.settings.livechat.trackLiveChatBehaviorSettingsSelectNewBehavior
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Interval in milliseconds passed to spread on the change-request results.
 */
private const val CONTENT_SPREAD_INTERVAL_MS = 500L

class LiveChatSettingsViewModel @AssistedInject constructor(
    @Assisted val pageId: Page.Id,
    observePageUC: ObservePageUC,
    changeLcBehaviorUC: ChangeLcBehaviorUC,
    val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Change requests queued by onLiveChatBehaviorChange, which flatMapConcat below runs one after
     * another in emission order.
     */
    private val changeLcBehaviorIntent: MutableSharedFlow<ChangeLcBehaviorUC.Params> =
        ConflatedSharedFlow<ChangeLcBehaviorUC.Params>()
    /**
     * The behavior whose change is pending, or null when none is. While it is non-null, new
     * selections are blocked and toVs shows that option as loading.
     */
    private val changeLcBehaviorState = MutableStateFlow<LcBehavior?>(null)

    val state: MutableLiveData<LiveChatSettingsScreenVs>
        get() = _state

    private val _state = MutableLiveData<LiveChatSettingsScreenVs>()

    init {
        analytics.trackLiveChatBehaviorSettingsOpen(pageId)

        // Each request's results pass through spread. A content result or an error clears the
        // pending behavior, so the option leaves the loading state either way.
        changeLcBehaviorIntent
            .flatMapConcat(changeLcBehaviorUC::invoke)
            .spread(CONTENT_SPREAD_INTERVAL_MS)
            .onContentData { onContentData() }
            .onContentError { onContentError() }
            .launchIn(viewModelScope)

        // Rebuilds the screen state when either the page or the pending behavior changes. For
        // example, a page set to Manually with Automatically pending gives Automatically as
        // Loading and Manually as Content(true).
        combine(
            observePageUC.flow,
            changeLcBehaviorState,
            ::toVs,
        )
            .onEach { _state.value = it }
            .launchIn(viewModelScope)

        // Starts observing the page only after both pipelines have been launched.
        observePageUC(pageId)
    }

    fun onLiveChatBehaviorChange(liveChatBehavior: LcBehavior) {
        // A change is already in progress
        if (changeLcBehaviorState.value != null) return

        analytics.trackLiveChatBehaviorSettingsSelectNewBehavior(pageId, liveChatBehavior.value)
        // Set before the request is queued, so the pending guard above already holds for any
        // further selection.
        changeLcBehaviorState.tryEmit(liveChatBehavior)
        changeLcBehaviorIntent.tryEmit(
            ChangeLcBehaviorUC.Params(
                pageId = pageId,
                lcBehavior = liveChatBehavior,
            )
        )
    }

    private fun onContentData() {
        changeLcBehaviorState.tryEmit(null)
    }

    /**
     * Clearing the pending behavior here too lets the user pick an option again after a failure.
     */
    private fun onContentError() {
        changeLcBehaviorState.tryEmit(null)
        dispatchNavigation(
            GlobalNavigationAction.Snackbar(
                text = R.string.subtitle_empty_view_no_connection.toTextValueResource(),
            )
        )
    }

    // The option being changed shows as loading, the others show the page's current behavior
    private fun toVs(page: Page, changeLcBehavior: LcBehavior?): LiveChatSettingsScreenVs =
        LiveChatSettingsScreenVs(
            behaviorAutomatically =
            if (changeLcBehavior == LcBehavior.Automatically) LoadableContentVs2.Loading
            else LoadableContentVs2.Content(page.lcBehavior == LcBehavior.Automatically),
            behaviorManually =
            if (changeLcBehavior == LcBehavior.Manually) LoadableContentVs2.Loading
            else LoadableContentVs2.Content(page.lcBehavior == LcBehavior.Manually),
            conversationsVisibleToAllAgents = !page.isLiveChatThreadsFilterEnabled
        )

    /**
     * Lets Dagger build the view model with the page id supplied at runtime and the other
     * constructor arguments injected.
     */
    @AssistedFactory
    interface Factory {

        fun create(pageId: Page.Id): LiveChatSettingsViewModel
    }
}

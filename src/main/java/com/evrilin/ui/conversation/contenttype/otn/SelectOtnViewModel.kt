/*
 * Turns requests for a page and user into a stream of UiState that is published through state.
 * loadOtnList pushes the id pair into a channel. The init pipeline loads OTNs for each pair in
 * turn and pairs each result with the latest page. It then folds the resulting state functions,
 * starting from Idle. The navigation LiveData carries one-shot link events for the pro banner.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.conversation.contenttype.otn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.presentation.vs.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.usecase.LoadOtnUC
import com.evrilin.domain.usecase.observe.ObservePageUC
import com.evrilin.ex.safeOffer
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

class SelectOtnViewModel @Inject constructor(
    loadOtnUC: LoadOtnUC,
    val observePageUC: ObservePageUC
) : ViewModel() {

    /**
     * Conflated, so only the newest pair is kept: while flatMapConcat is still collecting an
     * earlier load, later offers replace each other and only the last is read.
     */
    private val loadOtnIntent = ConflatedBroadcastChannel<Pair<Page.Id, User.Id>>()
    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state
    private val _page: MutableLiveData<Page> = MutableLiveData()
    val page: LiveData<Page> = _page
    private val _navigation = MutableLiveData<Event<NavigationAction>>()
    val navigation: LiveData<Event<NavigationAction>> = _navigation

    fun loadOtnList(pageId: Page.Id, userId: User.Id) {
        observePageUC(pageId)
        loadOtnIntent.safeOffer(pageId to userId)
    }

    init {
        // combine emits nothing until both the load flow and the page flow have emitted once;
        // after that, a new distinct page re-maps the latest load result. scan emits Idle first,
        // and each function it applies here ignores the previous state.
        loadOtnIntent.asFlow()
            .flatMapConcat { (pageId, userId) ->
                loadOtnUC(LoadOtnUC.Params(pageId = pageId, userId = userId))
            }
            .combine(
                observePageUC.observe().distinctUntilChanged()
            )
            { otnResult, page -> otnResult.toUiState(page) }
            .scan(UiState.Idle as UiState, { state, mutator -> mutator(state) })
            .onEach { _state.value = it }
            .launchIn(viewModelScope)

    }

    fun onProFeatureBannerActionClicked() {
        _navigation.value = GlobalNavigationAction.Link(R.string.href_evrilin.toTextValueResource())
            .asEvent()
    }

}

/*
 * Holds the page selection screen's state. At creation it folds each result of observePagesUC.flow
 * through reducer into a UiState, starting from Idle, and publishes every step to state, then asks
 * observePagesUC to load pages. activePage and navigation deliver one-shot Event values for
 * choosing a page and for logout.
 */
package com.evrilin.ui.selectpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.SelectPageUC
import com.evrilin.domain.usecase.observe.ObservePagesUC
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

class SelectPageViewModel @Inject constructor(
    private val selectPageUC: SelectPageUC,
    private val observePagesUC: ObservePagesUC
) : ViewModel() {

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state

    private val _activePage = MutableLiveData<Event<Page.Id>>()
    val activePage: LiveData<Event<Page.Id>> = _activePage

    private val _navigation = MutableLiveData<Event<NavigationAction>>()
    val navigation: LiveData<Event<NavigationAction>> = _navigation

    init {
        // scan emits Idle first, then one reduced state per result; the identity mapper passes
        // pages through unchanged. Collection stops when viewModelScope is cancelled with the
        // ViewModel.
        observePagesUC.flow
            .scan(UiState.Idle as UiState) { prev, op -> reducer(op, prev) { it } }
            .onEach { _state.value = it }
            .launchIn(viewModelScope)
        // Issues the first load request once the collector above is launched.
        retryConnectedPages()
    }

    fun retryConnectedPages(): Boolean {
        return observePagesUC(ObservePagesUC.Params(true))
    }

    fun setActivePage(pageId: Page.Id) {
        // The use case runs before the event is published, so observers see the new id only after
        // selectPageUC has returned.
        selectPageUC(pageId)
        _activePage.value = pageId.asEvent()
    }

    fun onLogout() {
        val action = GlobalNavigationAction.Logout(ScreenName.SelectPage)
        _navigation.value = action.asEvent()
    }
}

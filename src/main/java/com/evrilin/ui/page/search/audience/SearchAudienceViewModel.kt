/*
 * Turns the latest page and query into a stream of search screen states, published through
 * LiveData. onQueryChanged only sets the flow's value. The pipeline started in init debounces each
 * query, runs the search, turns each result into a reducer and folds the reducers into the current
 * UiState. Because scan emits its seed first, observers see Idle as soon as the view model is
 * created, before any query arrives.
 */
package com.evrilin.ui.page.search.audience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.common.domain.search.searchQueryDebounceMs
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.SearchAudienceUC
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest

@OptIn(FlowPreview::class, FlowPreview::class, ExperimentalCoroutinesApi::class)
class SearchAudienceViewModel @Inject constructor(
    searchAudienceUC: SearchAudienceUC,
) : BaseViewModel() {

    /**
     * Starts as null, and filterNotNull drops it, so no search runs until onQueryChanged is first
     * called.
     */
    private val searchIntent = MutableStateFlow<QueryInfo?>(null)

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state

    init {
        searchIntent
            .filterNotNull()
            .debounce { searchQueryDebounceMs(it.query) }
            .transformLatest { info ->
                emitAll(searchAudienceUC(SearchAudienceUC.Params(info.pageId, info.query)))
            }
            .map { result -> result.toUiState() }
            // Each result is a reducer applied to the previously accumulated state
            .scan(UiState.Idle as UiState) { state, transform -> transform(state) }
            .onEach { state -> _state.value = state }
            .launchIn(viewModelScope)
    }

    fun onQueryChanged(pageId: Page.Id, query: String) {
        // The query is trimmed before it enters the flow, so the debounce delay is computed from
        // the trimmed text.
        searchIntent.value = QueryInfo(pageId, query.trim())
    }
}

/*
 * Loads the snippet list for a page and publishes it as LiveData of UiState. loadSnippetList and
 * retryLoadSnippetList send page ids into two conflated channels whose streams are merged. Each id
 * runs the load use case, and each result becomes a function from the old state to the new one.
 * Those functions are folded starting from Idle, and every resulting state is posted.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.conversation.snippet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.LoadSnippetsUC
import com.evrilin.domain.usecase.invoke
import com.evrilin.ex.safeOffer
import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.take
import com.evrilin.domain.entity.Snippet
import com.evrilin.domain.usecase.SnippetListResult

class SelectSnippetViewModel @Inject constructor(
    private val loadSnippetsUC: LoadSnippetsUC
) : ViewModel() {
    private val loadSnippetListIntent = ConflatedBroadcastChannel<Page.Id>()
    private val retryLoadSnippetList = ConflatedBroadcastChannel<Page.Id>()

    private val _state = MutableLiveData<UiState>()
    internal val state: LiveData<UiState> = _state

    init {
        merge(
            loadSnippetListIntent.asFlow().take(1),
            retryLoadSnippetList.asFlow()
        ).flatMapConcat {
            loadSnippetsUC(it)
        }.map {
            it.toUiState()
        }.scan(UiState.Idle as UiState) { old, mutator ->
            mutator.invoke(old)
        }.onEach {
            _state.value = it
        }.launchIn(viewModelScope)
    }

    fun loadSnippetList(pageId: Page.Id) {
        loadSnippetListIntent.safeOffer(pageId)
    }

    fun retryLoadSnippetList(pageId: Page.Id) {
        retryLoadSnippetList.safeOffer(pageId)
    }
}

// Turns a snippet list result into a reducer over the current UI state
internal fun SnippetListResult.toUiState(): (UiState) -> UiState = when (this) {
    SnippetListResult.Loading -> otnLoading()
    is SnippetListResult.Data -> otnData(list)
    is SnippetListResult.Error -> otnError(error)
}

private fun otnLoading(): (UiState) -> UiState = { UiState.Loading }

private fun otnError(ex: Throwable): (UiState) -> UiState = { UiState.Error(ex) }

/**
 * A result with zero snippets yields Empty rather than Data with an empty list.
 */
private fun otnData(values: List<Snippet>): (UiState) -> UiState = {
    if (values.isEmpty()) UiState.Empty else UiState.Data(values)
}

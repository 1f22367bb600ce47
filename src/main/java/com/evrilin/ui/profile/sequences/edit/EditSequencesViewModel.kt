/*
 * Drives a searchable list of sequences that the user can select or clear, updating it before the
 * server answers. Load and select requests arrive through channels and run through their use cases
 * one at a time via flatMapConcat. Loaded lists land in the sequences flow, and a separate
 * pipeline filters that flow by the trimmed search query into UiState for the screen. Each select
 * result becomes a mutator applied to the latest list: in-progress changes show at once, and
 * errors roll them back and raise a one-shot failure event.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.profile.sequences.edit

import com.evrilin.data.api.dto.SequenceSpecDto as SequenceSpec
import com.evrilin.domain.usecase.SelectSequenceResult
import com.evrilin.ui.profile.base.presentation.SequenceWithState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentError
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.SelectSequenceUC
import com.evrilin.ex.safeOffer
import com.evrilin.ex.withLatestFrom
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.ui.profile.sequences.edit.domain.LoadSeqsWithStateUC
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Builds a function that rewrites only the item whose spec id matches and leaves the others
 * untouched. For example, selecting a sequence with 5 subscribers gives 6 and SELECTING on
 * InProgress. Success then keeps 6 and sets SELECTED, while Error subtracts the same delta back to
 * 5 and sets CLEAR.
 */
internal fun SelectSequenceResult.toMutator(): (List<SequenceWithState>) -> List<SequenceWithState> = { prev ->
    when (this) {
        is SelectSequenceResult.InProgress -> prev.map { state ->
            if (state.spec.id != spec.id) state else {
                state.copy(
                    spec = state.spec.copy(subscriberCount = state.spec.subscriberCount + selected.toInt()),
                    state = if (selected) SequenceWithState.State.SELECTING else SequenceWithState.State.CLEARING
                )
            }
        }
        is SelectSequenceResult.Success -> prev.map { state ->
            if (state.spec.id != spec.id) state else {
                // Success leaves the count as InProgress adjusted it and only settles the state.
                state.copy(state = if (selected) SequenceWithState.State.SELECTED else SequenceWithState.State.CLEAR)
            }
        }
        // Reverts the count and state changed while in progress
        is SelectSequenceResult.Error -> prev.map { state ->
            if (state.spec.id != spec.id) state else {
                state.copy(
                    spec = state.spec.copy(subscriberCount = state.spec.subscriberCount - selected.toInt()),
                    state = if (selected) SequenceWithState.State.CLEAR else SequenceWithState.State.SELECTED
                )
            }
        }
    }
}

/**
 * Subscriber-count delta: +1 when selecting and -1 when clearing, so Error subtracting it undoes
 * either direction.
 */
private fun Boolean.toInt() = if (this) 1 else -1

class EditSequencesViewModel @Inject constructor(
    loadSeqsWithStateUC: LoadSeqsWithStateUC,
    selectSequenceUC: SelectSequenceUC
) : ViewModel() {

    // Intent
    private val loadSequencesIntent = ConflatedBroadcastChannel<LoadSeqsWithStateUC.Params>()
    /**
     * Unlimited capacity means offers are not refused for lack of space. receiveAsFlow hands each
     * request, in order, to the single collector started in init.
     */
    private val selectSequenceIntent = Channel<SelectSequenceUC.Params>(Channel.UNLIMITED)
    // State
    private val searchQuery = MutableStateFlow<String?>(null)         // initial (no search)
    /**
     * Written both by completed loads and by the select mutators, so it always holds the list the
     * search filter works on.
     */
    private val sequences = MutableStateFlow<List<SequenceWithState>?>(null) // initial (not loaded)
    private val selectSequenceResult = ConflatedBroadcastChannel<SelectSequenceResult>() // initial (no events)

    // Data
    private val _sequencesState = MutableLiveData<UiState>()
    val sequencesState: LiveData<UiState> = _sequencesState

    // Actions
    private val _selectSequenceFailed = MutableLiveData<Event<Pair<Boolean, Throwable>>>()
    /**
     * Pairs whether the failed request was a select (true) or a clear (false) with its error,
     * wrapped in Event so observers handle it once.
     */
    val selectSequenceFailed: LiveData<Event<Pair<Boolean, Throwable>>> = _selectSequenceFailed

    private val _navigation = MutableLiveData<Event<NavigationAction>>()
    val navigation: LiveData<Event<NavigationAction>> = _navigation

    init {
        // Loaded data goes into sequences rather than straight to the UI, so the search pipeline
        // decides between Data and NotFound.
        loadSequencesIntent.asFlow()
            .flatMapConcat { loadSeqsWithStateUC(it) }
            .onContentData { sequences.value = it }
            .onContentError { _sequencesState.value = UiState.Error(it) }
            .onContentLoading { _sequencesState.value = UiState.Loading }
            .launchIn(viewModelScope)

        selectSequenceIntent.receiveAsFlow()
            .flatMapConcat { selectSequenceUC(it) }
            .onEach { selectSequenceResult.safeOffer(it) }
            .launchIn(viewModelScope)

        // Emits only once both flows are non-null, and again whenever either changes. Matching
        // ignores case, so the query "abc" keeps "My ABC list", and an empty query keeps every
        // item. No matches yields NotFound.
        searchQuery.filterNotNull()
            .combine(sequences.filterNotNull()) { query, sequences ->
                sequences.filter { it.spec.name.contains(query, ignoreCase = true) }
            }
            .map { if (it.isEmpty()) UiState.NotFound else UiState.Data(it) as UiState }
            .onEach { _sequencesState.value = it }
            .launchIn(viewModelScope)

        // Each mutator is applied to the most recent non-null list and written back, which in turn
        // re-runs the search filter.
        selectSequenceResult.asFlow().let { eventFlow ->
            eventFlow
                .map { it.toMutator() }
                .withLatestFrom(sequences.filterNotNull()) { mutator, sequences -> mutator(sequences) }
                .onEach { sequences.value = it }
                .launchIn(viewModelScope)

            // Only failures reach the one-shot event; in-progress and success results only change
            // the list.
            eventFlow
                .filterIsInstance<SelectSequenceResult.Error>()
                .onEach { _selectSequenceFailed.value = (it.selected to it.error).asEvent() }
                .launchIn(viewModelScope)
        }

        // Sets an empty query so the filter pipeline is not held back by the null initial value
        // and shows results as soon as the first load arrives.
        search("")
    }

    // Commands
    fun loadSequences(pageId: Page.Id, userId: User.Id) {
        loadSequencesIntent.safeOffer(LoadSeqsWithStateUC.Params(pageId, userId))
    }

    fun search(query: String) {
        // Trimming keeps surrounding spaces out of the match, and because StateFlow ignores equal
        // values, a query differing only in whitespace triggers no new filtering.
        searchQuery.value = query.trim()
    }

    fun onSelectedSequence(
        pageId: Page.Id,
        userId: User.Id,
        sequence: SequenceSpec,
        select: Boolean
    ) {
        selectSequenceIntent.safeOffer(SelectSequenceUC.Params(pageId, userId, sequence, select))
    }

    fun onBackPressed() {
        // Returns only specs in SELECTED state, so items still SELECTING or CLEARING are left out.
        // It returns an empty list if nothing has loaded yet.
        _navigation.value = GlobalNavigationAction.BackWithResult(
            "edit_seqs",
            EditSeqsResult(
                sequences.value?.filter { it.state == SequenceWithState.State.SELECTED }?.map { it.spec } ?: emptyList()
            )
        ).asEvent()
    }
}

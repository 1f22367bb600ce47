/*
 * Backs a screen for selecting and deselecting sequences, with sorting, search and a list of
 * sequences found through earlier searches, and hands the selected specs back when the user
 * leaves. Public methods turn UI events into writes on state flows and intent flows. In init,
 * reducers fold search visibility, query text and previously used ids into one SequencesContext,
 * and a combine joins that context with the loaded list and the sort field to build the list
 * state. Selection requests run one at a time through SelectSequenceUC, and each result rewrites
 * the matching row through toMutator. loadSequences must run first, because it sets the page and
 * user ids and the sort field that the other code reads.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.common.domain.search.SearchContext
import com.evrilin.common.domain.search.isVisible
import com.evrilin.common.domain.search.searchQueryDebounceMs
import com.evrilin.common.domain.search.toAutomationSource
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.domain.sort.SortField
import com.evrilin.common.domain.sort.default
import com.evrilin.common.domain.sort.fromPrefsString
import com.evrilin.common.domain.sort.orderBy
import com.evrilin.common.domain.sort.toPrefsString
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.NO_SEARCH_RESULTS_EMPTY_VS
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.label.LabelVs
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchUsed
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.SelectSequenceResult
import com.evrilin.domain.usecase.SelectSequenceUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC
import com.evrilin.ui.profile.base.presentation.SequenceWithState
import com.evrilin.ui.profile.sequences.base.ToolbarContext
import com.evrilin.ui.profile.sequences.base.SequencesContext
import com.evrilin.ui.profile.sequences.base.toToolbarVs
import com.evrilin.ui.profile.sequences.base.trackAddOrRemoveSequence
import com.evrilin.ui.profile.sequences.base.trackSearchSequence
import com.evrilin.ui.profile.sequences.base.trackSortSequencesSort
import com.evrilin.ui.profile.sequences.edit.EditSeqsResult
import com.evrilin.ui.profile.sequences.edit.domain.LoadSeqsWithStateUC
import com.evrilin.ui.profile.sequences.trackAutomationSearchSequenceCanceled
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import com.evrilin.R
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.design.value.TextValue

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class EditSequencesViewModel @Inject constructor(
    loadSeqsWithStateUC: LoadSeqsWithStateUC,
    selectSequenceUC: SelectSequenceUC,
    observeSearchUsedIds: ObserveSearchUsedUC,
    private val setSearchUsedSeqUC: SetSearchUsedUC,
    private val analytics: Analytics,
    private val prefs: UserPrefs
) : BaseViewModel() {
    /**
     * Fixed empty states and the section label, chosen by toVs according to the search context and
     * whether the filtered list is empty.
     */
    companion object {
        private val IDLE_SEARCH_EMPTY_VS = EmptyVs(
            payload = EmptyVsReason.NothingFound,
            icon = com.evrilin.design.R.drawable.img_search_no_symbols.toImageValue(),
            title = com.evrilin.R.string.title_search_sequences.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_search_sequences.toTextValueResource()
        )

        private val NO_SEQUENCES_VS = EmptyVs(
            payload = EmptyVsReason.NoSeqs,
            icon = com.evrilin.design.R.drawable.img_no_sequences.toImageValue(),
            title = com.evrilin.R.string.title_no_sequences.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_no_sequences.toTextValueResource()
        )

        private val PREVIOUS_RESULTS_SECTION_VS = LabelVs(
            id = "previous_results",
            decoration = SpaceDecoration(8),
            text = com.evrilin.R.string.search_previous_results_label.toTextValueResource()
        )
    }

    /**
     * Set only by loadSequences. Reading these lateinit fields before that call, for example from
     * onMenuItemClicked or from the search analytics, throws UninitializedPropertyAccessException.
     */
    private lateinit var pageId: Page.Id
    private lateinit var userId: User.Id
    /**
     * Read inside the list combine on every emission, so it has to be set before the loaded data
     * arrives, and loadSequences sets it first.
     */
    private var showReengageBanner: Boolean = false

    private val loadSequencesIntent = ConflatedSharedFlow<LoadSeqsWithStateUC.Params>()
    /**
     * The unlimited extra buffer lets tryEmit accept every tap without suspending, so no select or
     * deselect request is dropped while an earlier one is still running.
     */
    private val selectSequenceIntent = MutableSharedFlow<SelectSequenceUC.Params>(extraBufferCapacity = Int.MAX_VALUE)
    private val selectSequenceResult = ConflatedSharedFlow<SelectSequenceResult>()
    private val searchVisibleIntent = ConflatedSharedFlow<Boolean>()
    private val loadSearchUsedIdsIntent = ConflatedSharedFlow<Page.Id>()
    private val setSearchUsedIntent = ConflatedSharedFlow<SearchUsed>()

    /**
     * These flows hold null until their first real value. The combine drops nulls, so no list
     * state is produced until sequences, the sort field and the context all exist.
     */
    private val sequencesFlow = MutableStateFlow<List<SequenceWithState>?>(null)
    private val searchQueryFlow = MutableStateFlow<String?>(null)
    private val sortByFlow = MutableStateFlow<SortField?>(null)
    private val seqContextFlow = MutableStateFlow<SequencesContext?>(null)
    /**
     * Ids of sequences the user picked during earlier searches, as strings, so they can be matched
     * against spec.id.toString().
     */
    private val searchedUsedIdsFlow = MutableStateFlow<List<String>>(emptyList())

    private val _sequencesState = MutableLiveData<ContentVs<List<ItemVs>>>()
    val sequencesState: LiveData<ContentVs<List<ItemVs>>> = _sequencesState

    private val _selectSequenceFailed = MutableLiveData<Event<Pair<Boolean, Throwable>>>()
    val selectSequenceFailed: LiveData<Event<Pair<Boolean, Throwable>>> = _selectSequenceFailed

    private val _toolbarState = MutableLiveData<ToolbarVs>()
    val toolbarState: LiveData<ToolbarVs> = _toolbarState

    // Maps the chosen sort criterion to the key a sequence is ordered by
    private val sortSelector: (SortBy) -> (SequenceWithState) -> Comparable<*>? = { sortBy ->
        { seq ->
            when (sortBy) {
                // Lowercase names make the sort ignore case. Any other SortBy value also falls
                // back to this key.
                SortBy.NAME -> seq.spec.nameLowerCase
                SortBy.DATE_LAST_USED -> seq.spec.lastUsageTs
                SortBy.DATE_ADDED -> seq.spec.createdTs
                else -> seq.spec.nameLowerCase
            }
        }
    }

    init {
        // Each source emits a reducer function rather than a value. scan applies each reducer to
        // the latest SequencesContext, so search visibility, query text and used ids each change
        // only their own part of the shared context.
        merge( // SequencesContext
            searchVisibleIntent.map { visible ->
                { ctx: SequencesContext ->
                    ctx.copy(searchContext = if (visible) SearchContext.Empty else SearchContext.No)
                }
            },
            searchQueryFlow
                .filterNotNull()
                .debounce { queryText -> searchQueryDebounceMs(queryText) }
                .distinctUntilChanged()
                .onEach { queryText ->
                    if (queryText.length >= 2) {
                        // Only debounced, distinct queries of at least two characters are tracked.
                        // A query of "a" is never tracked, while "ab" is tracked once after typing
                        // pauses.
                        analytics.trackSearchSequence(pageId, userId, queryText)
                    }
                }
                .map { queryText ->
                    { ctx: SequencesContext -> ctx.search(queryText) }
                },
            searchedUsedIdsFlow.map { ids ->
                { ctx: SequencesContext -> ctx.copy(searchUsedIds = ids.toSet()) }
            }
        )
            .scan(SequencesContext(SearchContext.No, emptySet())) { ctx, reduce -> reduce(ctx) }
            .distinctUntilChanged()
            .onEach { seqContextFlow.value = it }
            .launchIn(viewModelScope)

        // flatMapConcat starts a new load only after the previous load flow completes. Data
        // replaces the whole list, including any pending row states.
        loadSequencesIntent // sequences
            .flatMapConcat { params -> loadSeqsWithStateUC(params) }
            .onContentData { seqs -> sequencesFlow.value = seqs }
            .onContentError { t -> _sequencesState.value = ContentVs.Error(t.toEmptyVs()) }
            .onContentLoading { _sequencesState.value = ContentVs.Loading }
            .launchIn(viewModelScope)

        // This is recomputed whenever the list, the sort or the context changes. Rows are filtered
        // first, then sorted by the selected key and order, and finally mapped to view states with
        // empty states or headers.
        combine( // sequences state
            sequencesFlow.filterNotNull(),
            sortByFlow.filterNotNull(),
            seqContextFlow.filterNotNull(),
            transform = { seqs, sortField, seqContext ->
                seqs
                    .filter(seqContext)
                    .sortedWith(orderBy(sortSelector(sortField.by), sortField.order))
                    .toVs(seqContext, showReengageBanner)
            }
        )
            .onEach { seqsVs -> _sequencesState.value = seqsVs }
            .launchIn(viewModelScope)

        // flatMapConcat runs one selection use case at a time, in tap order, and forwards every
        // result to the shared result flow.
        selectSequenceIntent
            .flatMapConcat { params -> selectSequenceUC(params) }
            .onEach { result -> selectSequenceResult.tryEmit(result) }
            .launchIn(viewModelScope)

        // Loads the ids of sequences previously used in search for this page, using the same "seq"
        // type that tryToSaveSearchUsedSequence writes.
        loadSearchUsedIdsIntent
            .flatMapConcat { id -> observeSearchUsedIds(id, "seq") }
            .onEach { ids -> searchedUsedIdsFlow.value = ids }
            .launchIn(viewModelScope)

        // Each SearchUsed record is passed straight to the use case as it arrives.
        setSearchUsedIntent
            .onEach { setSearchUsedSeqUC(it) }
            .launchIn(viewModelScope)

        // Error results revert the row to the state it had before the request: a failed select
        // goes back to CLEAR and a failed deselect back to SELECTED. An in-progress result marks
        // the row as pending and moves the count, and a success settles the requested state.
        selectSequenceResult // apply change
            .onEach { result -> sequencesFlow.value = sequencesFlow.value?.let(result.toMutator()) }
            .launchIn(viewModelScope)

        // Only failures reach the UI. The event carries whether the failed request was a select,
        // along with the error.
        selectSequenceResult // handle error
            .filterIsInstance<SelectSequenceResult.Error>()
            .onEach { result ->
                _selectSequenceFailed.value = (result.selected to result.error).asEvent()
            }
            .launchIn(viewModelScope)

        // Uses the same reducer pattern as the sequences context. The toolbar starts with search
        // hidden and no sort field, and redraws only when its context actually changes.
        merge( // toolbar
            searchVisibleIntent.map { visible ->
                { ctx: ToolbarContext -> ctx.copy(searchVisible = visible) }
            },
            sortByFlow.filterNotNull().map { sortField ->
                { ctx: ToolbarContext -> ctx.copy(sortByField = sortField) }
            }
        )
            .scan(ToolbarContext(false, null)) { ctx, reduce -> reduce(ctx) }
            .distinctUntilChanged()
            .map { toolbarContext -> toolbarContext.toToolbarVs() }
            .onEach { toolbarVs -> _toolbarState.value = toolbarVs }
            .launchIn(viewModelScope)
    }

    /**
     * Entry point for the screen. It stores the ids and banner flag, restores the saved sort for
     * this page, and then starts loading both the used search ids and the sequences.
     */
    fun loadSequences(pageId: Page.Id, userId: User.Id, showReengageBanner: Boolean) {
        this.pageId = pageId
        this.userId = userId
        this.showReengageBanner = showReengageBanner

        // The saved sort is stored per page under "<page id>:seq:sortBy". When nothing usable is
        // stored, the default order of DATE_LAST_USED applies.
        val sortBy = SortField.fromPrefsString(
            prefs.getString("${pageId.asStringId()}:seq:sortBy"),
            SortBy.DATE_LAST_USED.default()
        )

        sortByFlow.value = sortBy

        loadSearchUsedIdsIntent.tryEmit(pageId)
        loadSequencesIntent.tryEmit(LoadSeqsWithStateUC.Params(pageId, userId))
    }

    fun onQueryChanged(query: String) {
        // Trimming means "  ab " and "ab" count as the same query, so distinctUntilChanged skips
        // the repeat.
        searchQueryFlow.value = query.trim()
    }

    /**
     * When search is open, back closes it and the screen stays. Otherwise it navigates back with
     * the "edit_seqs" result.
     */
    fun onBackPressed() {
        val seqContext = seqContextFlow.value

        when {
            seqContext?.searchContext?.isVisible == true -> {
                analytics.trackAutomationSearchSequenceCanceled(pageId, userId)

                searchVisibleIntent.tryEmit(false)
            }
            else -> {
                // Only rows that are fully SELECTED are returned. Rows still in SELECTING are left
                // out.
                val sequenceList = sequencesFlow
                    .value
                    .orEmpty()
                    .filter { seq -> seq.state == SequenceWithState.State.SELECTED }
                    .map { seq -> seq.spec }

                dispatchNavigation(
                    GlobalNavigationAction.BackWithResult(
                        "edit_seqs",
                        EditSeqsResult(sequenceList)
                    )
                )
            }
        }
    }

    fun onSearchButtonClicked() {
        searchVisibleIntent.tryEmit(true)
    }

    /**
     * Tapping the active sort field reverses its order, and tapping a different field switches to
     * that field's default order. For example, tapping NAME twice first sorts by name and then
     * reverses that order. The result is saved under the same per-page key that loadSequences
     * reads.
     */
    fun onMenuItemClicked(sortBy: SortBy?) {
        sortBy ?: return // unknown sorting

        val sorted = sortByFlow.value

        val newSorted = when {
            sorted?.by == sortBy -> sorted.reverse()
            else -> sortBy.default()
        }

        sortByFlow.value = newSorted

        prefs.put(
            key = "${pageId.asStringId()}:seq:sortBy",
            value = newSorted.toPrefsString()
        )

        analytics.trackSortSequencesSort(pageId, userId, sortBy, newSorted.order)
    }

    /**
     * Records the sequence as search-used if search is open, tracks the change with its search
     * source, and queues the request. Row state changes only when the use case reports back.
     */
    fun onSelectedSequence(pageId: Page.Id, userId: User.Id, sequence: SequenceSpecDto, select: Boolean) {
        tryToSaveSearchUsedSequence(sequence)

        val seqContext = seqContextFlow.value

        analytics.trackAddOrRemoveSequence(
            pageId = pageId,
            userId = userId,
            selected = select,
            source = seqContext?.searchContext.toAutomationSource()
        )

        selectSequenceIntent.tryEmit(
            SelectSequenceUC.Params(
                pageId = pageId,
                userId = userId,
                sequence = sequence,
                select = select
            )
        )

    }

    /**
     * Only connection and generic errors offer a retry, which repeats the last load request
     * through tryRepeatLast.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason) {

        when (reason) {
            EmptyVsReason.NoConnection,
            EmptyVsReason.Oops -> {

                loadSequencesIntent.tryRepeatLast()
            }

            else -> {/* no op */ }
        }
    }

    /**
     * The secondary button on the generic error state opens the support page in a custom tab.
     */
    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {

        when (reason) {
            EmptyVsReason.Oops -> {

                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(
                        com.evrilin.R.string.href_evrilin_support.toTextValueResource()
                    )
                )
            }

            else -> {/* no op */ }
        }
    }

    /**
     * With search open but no query, only previously used sequences are shown, and none if there
     * are no used ids. A query that is not allowed shows nothing. Without search, the full list
     * passes through unchanged.
     */
    private fun List<SequenceWithState>.filter(ctx: SequencesContext): List<SequenceWithState> {
        return when (val searchContext = ctx.searchContext) {
            SearchContext.Empty -> {
                if (ctx.searchUsedIds.isEmpty()) {
                    emptyList()
                } else {
                    filter { seq -> ctx.searchUsedIds.contains(seq.spec.id.toString()) }
                }
            }
            SearchContext.No -> this
            is SearchContext.Query -> {
                if (searchContext.isAllowed) {
                    val queryFilter = searchContext.queryFilter
                    filter { seq -> queryFilter(seq.spec.name) }
                } else {
                    emptyList()
                }
            }
        }
    }

    /**
     * Chooses between data and an empty state. An empty list without search shows NO_SEQUENCES_VS.
     * An idle search, or a query that is not allowed, shows IDLE_SEARCH_EMPTY_VS. An allowed query
     * with no matches shows NO_SEARCH_RESULTS_EMPTY_VS.
     */
    private fun List<SequenceWithState>.toVs(
        ctx: SequencesContext,
        showReengageBanner: Boolean
    ): ContentVs<List<ItemVs>> {
        val empty = isEmpty()
        return when (val searchContext = ctx.searchContext) {
            SearchContext.No -> {
                if (empty) {
                    ContentVs.Error(NO_SEQUENCES_VS)
                } else {
                    // The re-engage banner is placed before the rows only without search or with a
                    // query, never above the previous results section.
                    ContentVs.Data(if (showReengageBanner) listOf(RE_ENGAGE_INFO_BANNER) + toVs() else toVs())
                }
            }
            SearchContext.Empty -> {
                if (empty) {
                    ContentVs.Error(IDLE_SEARCH_EMPTY_VS)
                } else {
                    ContentVs.Data(listOf(PREVIOUS_RESULTS_SECTION_VS) + toVs())
                }
            }
            is SearchContext.Query -> {
                if (empty) {
                    if (searchContext.isAllowed) {
                        ContentVs.Error(NO_SEARCH_RESULTS_EMPTY_VS)
                    } else {
                        ContentVs.Error(IDLE_SEARCH_EMPTY_VS)
                    }
                } else {
                    ContentVs.Data(if (showReengageBanner) listOf(RE_ENGAGE_INFO_BANNER) + toVs() else toVs())
                }
            }
        }
    }

    /**
     * A row is shown checked while selected or being selected. Rows in SELECTING or CLEARING are
     * not clickable, which blocks a second request on a row until the first one settles.
     */
    private fun List<SequenceWithState>.toVs(): List<ItemVs> = map { seq ->
        SequenceVs(
            id = seq.spec.id.toString(),
            payload = seq,
            title = seq.spec.name.toTextValueChars(),
            count = seq.spec.subscriberCount.toTextValueChars(),
            checked = seq.state == SequenceWithState.State.SELECTED ||
                seq.state == SequenceWithState.State.SELECTING,
            clickable = seq.state == SequenceWithState.State.SELECTED ||
                seq.state == SequenceWithState.State.CLEAR
        )
    }

    /**
     * Only selections made while search is open are saved. Saved entries feed the previous results
     * list through searchedUsedIdsFlow.
     */
    private fun tryToSaveSearchUsedSequence(seq: SequenceSpecDto) {
        val seqContext = seqContextFlow.value

        if (seqContext?.searchContext?.isVisible == true) {
            setSearchUsedIntent.tryEmit(
                SearchUsed(
                    pageId = pageId,
                    id = seq.id.toString(),
                    type = "seq",
                    ts = System.currentTimeMillis()
                )
            )
        }
    }
}

/**
 * Banner shown above the list when loadSequences is called with showReengageBanner set to true.
 */
val RE_ENGAGE_INFO_BANNER = InfoBannerVs(
    subtitle = TextValue.Resource(R.string.edit_sequences_info_banner_reengage_message),
    icon = com.evrilin.design.R.drawable.ic_warning.toImageValue(),
    backgroundColor = com.evrilin.design.R.color.branded_yellow_100,
)

/**
 * Returns a function that rewrites only the row whose spec id matches the result. Take a row with
 * 10 subscribers. Selecting moves it to SELECTING with 11, and an error takes it back to CLEAR
 * with 10. Deselecting moves it to CLEARING with 9, and an error takes it back to SELECTED with
 * 10. Success changes only the state, because the count was already moved while the request was in
 * progress.
 */
internal fun SelectSequenceResult.toMutator(): (List<SequenceWithState>) -> List<SequenceWithState> = { prev ->
    when (this) {
        is SelectSequenceResult.InProgress -> prev.map {
            if (it.spec.id == spec.id)
                it.copy(
                    spec = it.spec.copy(subscriberCount = it.spec.subscriberCount + selected.toInt()),
                    state = if (selected) SequenceWithState.State.SELECTING else SequenceWithState.State.CLEARING
                )
            else it
        }

        is SelectSequenceResult.Error -> prev.map {
            if (it.spec.id == spec.id)
                it.copy(
                    spec = it.spec.copy(subscriberCount = it.spec.subscriberCount - selected.toInt()),
                    state = if (selected) SequenceWithState.State.CLEAR else SequenceWithState.State.SELECTED
                )
            else it
        }

        is SelectSequenceResult.Success -> prev.map {
            if (it.spec.id == spec.id)
                it.copy(
                    state = if (selected) SequenceWithState.State.SELECTED else SequenceWithState.State.CLEAR
                )
            else it
        }
    }
}

// Subscriber count delta: +1 when selecting, -1 when clearing.
private fun Boolean.toInt(): Int {
    // Subtracting this value in the error branch undoes the in-progress change. For a deselect, 9
    // minus -1 gives back 10.
    return when (this) {
        true -> 1
        false -> -1
    }
}

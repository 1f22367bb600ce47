/*
 * Lists a page's sequences so the user can pick one for adding or removing, and hands the chosen
 * sequence back to the caller under a result key. setParams must run first: it fills the lateinit
 * fields, restores the saved sort and fires the intents that load the sequences and the IDs of
 * earlier search picks. The pipelines built in init fold search visibility, the debounced query
 * and those IDs into a SequencesContext. They also combine sequences, sort and context into the
 * view state posted to items, and fold visibility and sort into the toolbar state. Click handlers
 * feed these flows, persist the sort, track analytics and dispatch navigation.
 */
package com.evrilin.ui.profile.sequences.select.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.domain.search.SearchContext
import com.evrilin.common.domain.search.isVisible
import com.evrilin.common.domain.search.searchQueryDebounceMs
import com.evrilin.common.domain.search.toAutomationSource
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.domain.sort.SortField
import com.evrilin.common.domain.sort.default_
import com.evrilin.common.domain.sort.fromPrefsString
import com.evrilin.common.domain.sort.orderBy
import com.evrilin.common.domain.sort.toPrefsString
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.NO_SEARCH_RESULTS_EMPTY_VS
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.label.LabelVs
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchUsed
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.LoadPageSequencesUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC
import com.evrilin.ui.profile.sequences.base.SequencesContext
import com.evrilin.ui.profile.sequences.base.ToolbarContext
import com.evrilin.ui.profile.sequences.base.toVs
import com.evrilin.ui.profile.sequences.base.trackAddOrRemoveSequence
import com.evrilin.ui.profile.sequences.base.trackSearchSequence
import com.evrilin.ui.profile.sequences.base.trackSortSequencesSort
import com.evrilin.ui.profile.sequences.select.domain.SelectSequenceCause
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.*

@FlowPreview
class SelectUserSequenceViewModel @Inject constructor(
    private val loadPageSequencesUC: LoadPageSequencesUC,
    observeSearchUsedIds: ObserveSearchUsedUC,
    private val setSearchUsedUC: SetSearchUsedUC,
    private val analytics: Analytics,
    private val prefs: UserPrefs
) : BaseViewModel() {
    // Set only by setParams; any handler that reads these before that call throws
    // UninitializedPropertyAccessException.
    private lateinit var pageId: Page.Id
    private lateinit var cause: SelectSequenceCause
    private lateinit var resultKey: String

    // Handlers push into these intents with tryEmit, and the retry path replays
    // loadSequencesIntent through tryRepeatLast.
    private val loadSequencesIntent = ConflatedSharedFlow<Page.Id>()
    private val searchVisibleIntent = ConflatedSharedFlow<Boolean>()
    private val loadSearchUsedIdsIntent = ConflatedSharedFlow<Page.Id>()
    private val setSearchUsedIntent = ConflatedSharedFlow<SearchUsed>()

    // Null means not known yet; the combine below filters nulls out, so nothing renders until
    // sequences, sort and context all exist. searchedUsedIdsFlow starts as an empty list instead,
    // so a context can be built before the stored IDs arrive.
    private val sequencesFlow = MutableStateFlow<List<SequenceSpecDto>?>(null)
    private val searchQueryFlow = MutableStateFlow<String?>(null)
    private val sortByFlow = MutableStateFlow<SortField?>(null)
    private val seqContextFlow = MutableStateFlow<SequencesContext?>(null)
    private val searchedUsedIdsFlow = MutableStateFlow<List<String>>(emptyList())

    private val _items = MutableLiveData<ContentVs<List<ItemVs>>>()
    val items: LiveData<ContentVs<List<ItemVs>>> = _items

    private val _toolbarState = MutableLiveData<ToolbarVs>()
    val toolbarState: LiveData<ToolbarVs> = _toolbarState

    // Picks the sort key per field. A missing lastUsageTs becomes 0L, so with stored times 5 and
    // null the keys are 5 and 0, and ascending order puts the never-used sequence first. Any other
    // field falls back to the lowercased name.
    private val sortSelector: (SortBy) -> (SequenceSpecDto) -> Comparable<*> = {
        { seq ->
            when (it) {
                SortBy.NAME -> seq.nameLowerCase
                SortBy.DATE_LAST_USED -> seq.lastUsageTs ?: 0L
                SortBy.DATE_ADDED -> seq.createdTs
                else -> seq.nameLowerCase
            }
        }
    }


    init {
        // flatMapConcat finishes one load before handling the next page ID. Data is only stored
        // here and rendered by the combine below, while loading and error states go straight to
        // items.
        loadSequencesIntent.flatMapConcat {
            loadPageSequencesUC(it)
        }.onContentData {
            sequencesFlow.value = it
        }.onContentError {
            _items.value = ContentVs.Error(it.toEmptyVs())
        }.onContentLoading {
            _items.value = ContentVs.Loading
        }.launchIn(viewModelScope)

        // Each source becomes a function from one context to the next. scan applies them in
        // arrival order, starting from no search and no used IDs, and distinctUntilChanged drops
        // contexts equal to the last one.
        merge(
            searchVisibleIntent.map { { ctx: SequencesContext -> ctx.setSearchVisible(it) } },
            searchQueryFlow.filterNotNull()
                .debounce { it.searchQueryDebounceMs() }
                .distinctUntilChanged()
                .onEach {
                    // Only queries of two or more characters are tracked, so "ab" is sent and "a"
                    // is not. Because this runs after debounce and distinctUntilChanged, a
                    // repeated identical query is not tracked twice.
                    if (it.length >= 2) {
                        analytics.trackSearchSequence(pageId, User.Id.ZERO, it)
                    }
                }
                .map { query -> { ctx: SequencesContext -> ctx.search(query) } },
            searchedUsedIdsFlow.map { { ctx: SequencesContext -> ctx.setSearchUsedIds(it) } }
        )
            .scan(SequencesContext(SearchContext.No, emptySet())) { ctx, func -> func(ctx) }
            .distinctUntilChanged()
            .onEach { seqContextFlow.value = it }
            .launchIn(viewModelScope)

        // Recomputes whenever the list, the sort or the context changes. It filters by the context
        // first, then sorts by the chosen field in the chosen direction.
        combine(
            sequencesFlow.filterNotNull(),
            sortByFlow.filterNotNull(),
            seqContextFlow.filterNotNull()
        ) { seqs, sortBy, ctx ->
            val filteredSeq = seqs
                .filter(ctx)
                .sortedWith(sortSelector(sortBy.by).orderBy(sortBy.order))
            // The context decides which empty state is shown when the filtered list is empty.
            filteredSeq.toVs(ctx, cause)
        }.onEach {
            _items.value = it
        }.launchIn(viewModelScope)

        // Reads used IDs under the "seq" key, the same key tryToSaveSearchUsedSequence writes
        // with.
        loadSearchUsedIdsIntent.flatMapConcat { observeSearchUsedIds(it, "seq") }
            .onEach { searchedUsedIdsFlow.value = it }
            .launchIn(viewModelScope)

        setSearchUsedIntent.onEach {
            setSearchUsedUC(it)
        }.launchIn(viewModelScope)

        // The toolbar starts with search hidden and no sort. It then takes each visibility or sort
        // change and skips repeats before mapping the result to a view state.
        merge(
            searchVisibleIntent.map { { tbCtx: ToolbarContext -> tbCtx.searchVisible(it) } },
            sortByFlow.filterNotNull().map { { tbCtx: ToolbarContext -> tbCtx.sortBy(it) } },
        )
            .scan(ToolbarContext(false, null)) { ctx, func -> func(ctx) }
            .distinctUntilChanged()
            .map { it.toVs() }
            .onEach { _toolbarState.value = it }
            .launchIn(viewModelScope)
    }

    // The fields are assigned before the intents fire, because the pipelines read pageId and cause
    // when they emit.
    fun setParams(pageId: Page.Id, cause: SelectSequenceCause, resultKey: String) {
        this.pageId = pageId
        this.resultKey = resultKey
        this.cause = cause

        // The prefs key is per page and matches the one onMenuItemClicked writes. With nothing
        // stored, the sort defaults to last-used date in that field's default order.
        sortByFlow.value = SortField.fromPrefsString(
            prefs.getString("${pageId.asStringId()}:seq:sortBy"),
            SortBy.DATE_LAST_USED.default_()
        )

        loadSearchUsedIdsIntent.tryEmit(pageId)
        loadSequencesIntent.tryEmit(pageId)
    }

    fun onQueryChanged(query: String) {
        // Trimming makes " ab " and "ab" equal, so distinctUntilChanged treats them as one query.
        searchQueryFlow.value = query.trim()
    }

    fun onSequenceClick(sequence: SequenceSpecDto) {
        // The pick is recorded as a search result before navigation leaves the screen.
        tryToSaveSearchUsedSequence(sequence)

        val userId = User.Id.ZERO
        // ADD maps to true and REMOVE to false, which is passed to analytics as the subscription
        // action.
        val subscriptionAction = when (cause) {
            SelectSequenceCause.ADD -> true
            SelectSequenceCause.REMOVE -> false
        }

        analytics.trackAddOrRemoveSequence(
            pageId,
            userId,
            subscriptionAction,
            seqContextFlow.value?.searchContext.toAutomationSource()
        )
        // Returns the chosen sequence to the caller under the key given in setParams.
        dispatchNavigation(GlobalNavigationAction.BackWithResult(resultKey, sequence))
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            // Retry replays the last requested page ID through the load pipeline; other reasons do
            // nothing.
            EmptyVsReason.NoConnection, EmptyVsReason.Oops -> loadSequencesIntent.tryRepeatLast()
            else -> {} // no op
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        when (reason) {
            // Only the Oops state's small button opens the support link in a custom tab.
            EmptyVsReason.Oops -> {
                dispatchNavigation(
                    GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource())
                )
            }
            else -> {
                // no op
            }
        }
    }

    fun onBackPressed() {
        // While search is visible, back only hides it, and a second back leaves the screen.
        if (seqContextFlow.value?.searchContext?.isVisible == true) {
            searchVisibleIntent.tryEmit(false)
        } else {
            dispatchNavigation(GlobalNavigationAction.Back)
        }
    }

    fun onSearchButtonClicked() {
        searchVisibleIntent.tryEmit(true)
    }

    fun onMenuItemClicked(sortBy: SortBy?) {
        // A null choice changes nothing. Choosing the current field reverses its order, and
        // another field starts in its default order. For example, with NAME active, tapping NAME
        // reverses it and tapping DATE_ADDED switches to DATE_ADDED's default.
        val newSortBy = if (sortBy == null) {
            return
        } else if (sortByFlow.value?.by == sortBy) {
            // The !! holds here because this branch runs only when the current value's field
            // equals a non-null sortBy.
            sortByFlow.value!!.reverse()
        } else {
            sortBy.default_()
        }

        // The new sort is applied, then persisted under the per-page key and tracked with its
        // resulting order.
        sortByFlow.value = newSortBy
        prefs.put(
            "${pageId.asStringId()}:seq:sortBy",
            newSortBy.toPrefsString()
        )
        analytics.trackSortSequencesSort(
            pageId, User.Id.ZERO,
            sortBy, newSortBy.order
        )
    }

    // A permitted query keeps sequences whose name passes the query filter, and a query that is
    // not permitted yields nothing. An open search with no query keeps only sequences whose ID, as
    // a string, is among the stored used IDs. With no search the list passes through unchanged.
    private fun List<SequenceSpecDto>.filter(ctx: SequencesContext): List<SequenceSpecDto> =
        when (val searchContext = ctx.searchContext) {
            is SearchContext.Query -> {
                if (searchContext.isAllowed) {
                    filter { searchContext.queryFilter(it.name) }
                } else {
                    emptyList()
                }
            }
            SearchContext.Empty -> {
                if (ctx.searchUsedIds.isNotEmpty()) {
                    filter { ctx.searchUsedIds.contains(it.id.toString()) }
                } else {
                    emptyList()
                }
            }
            SearchContext.No -> this
        }

    // Maps an empty result to the empty state that fits the search mode. An open search with no
    // query that has earlier picks gets a section label above them.
    private fun List<SequenceSpecDto>.toVs(
        ctx: SequencesContext,
        cause: SelectSequenceCause
    ): ContentVs<List<ItemVs>> {
        val isEmptyList = isEmpty()

        return when (val searchContext = ctx.searchContext) {
            is SearchContext.Query -> {
                if (isEmptyList) {
                    if (searchContext.isAllowed) {
                        ContentVs.Error(NO_SEARCH_RESULTS_EMPTY_VS)
                    } else {
                        ContentVs.Error(IDLE_SEARCH_EMPTY_VS)
                    }
                } else {
                    ContentVs.Data(toVs(cause))
                }
            }
            SearchContext.Empty -> {
                if (isEmptyList) {
                    ContentVs.Error(IDLE_SEARCH_EMPTY_VS)
                } else {
                    ContentVs.Data(listOf<ItemVs>(PREVIOUS_RESULTS_SECTION_VS) + toVs(cause))
                }
            }
            SearchContext.No -> {
                if (isEmptyList) {
                    ContentVs.Error(NO_SEQUENCES_VS)
                } else {
                    ContentVs.Data(toVs(cause))
                }
            }
        }
    }

    private fun List<SequenceSpecDto>.toVs(
        cause: SelectSequenceCause
    ): List<ItemVs> {
        // The icon depends on the cause, and the remove icon is tinted red.
        val imgSrc = when (cause) {
            SelectSequenceCause.ADD -> com.evrilin.design.R.drawable.ic_sequences.toImageValue()
            SelectSequenceCause.REMOVE -> com.evrilin.design.R.drawable.ic_sequences_remove.toImageValue(
                com.evrilin.design.R.color.branded_red_300
            )
        }
        return map { it.toVs(imgSrc) }
    }

    // Picks are only stored while search is visible, with the current wall-clock time in
    // milliseconds.
    private fun tryToSaveSearchUsedSequence(seq: SequenceSpecDto) {
        if (seqContextFlow.value?.searchContext?.isVisible == true) {
            setSearchUsedIntent.tryEmit(
                SearchUsed(
                    pageId,
                    seq.id.toString(),
                    "seq",
                    System.currentTimeMillis()
                )
            )
        }
    }

    // Shared view states built once and reused by every render.
    companion object {
        private val PREVIOUS_RESULTS_SECTION_VS = LabelVs(
            id = "previous_results",
            decoration = SpaceDecoration(8),
            text = R.string.search_previous_results_label.toTextValueResource()
        )
        private val IDLE_SEARCH_EMPTY_VS = EmptyVs(
            payload = EmptyVsReason.NothingFound,
            icon = com.evrilin.design.R.drawable.img_search_no_symbols.toImageValue(),
            title = R.string.title_search_sequences.toTextValueResource(),
            subtitle = R.string.subtitle_search_sequences.toTextValueResource()
        )
        private val NO_SEQUENCES_VS = EmptyVs(
            payload = EmptyVsReason.NoSeqs,
            icon = com.evrilin.design.R.drawable.img_no_sequences.toImageValue(),
            title = R.string.title_no_sequences.toTextValueResource(),
            subtitle = R.string.subtitle_no_sequences.toTextValueResource()

        )
    }
}

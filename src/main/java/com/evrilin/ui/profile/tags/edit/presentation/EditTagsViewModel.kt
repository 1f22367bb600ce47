/*
 * Drives a screen for choosing which tags a user has on a page, searching them and creating new
 * ones, and hands the chosen set back when leaving. Public methods only push values into intent
 * flows or state flows, and the pipelines started in init turn use-case results into one shared
 * tag list (tagsFlow), a search context (tagsContextFlow) and a creation state. A single combine
 * then filters, sorts and maps these into the list shown through tagsState, while a separate
 * reducer builds the toolbar. loadTags must be called first: it sets the lateinit ids and the sort
 * order that the other methods and pipelines read.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.common.domain.search.SearchContext
import com.evrilin.common.domain.search.isVisible
import com.evrilin.common.domain.search.searchQueryDebounceMs
import com.evrilin.common.domain.search.toAutomationSource
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.domain.sort.SortField
import com.evrilin.common.domain.sort.default_
import com.evrilin.common.domain.sort.fromPrefsString
import com.evrilin.common.domain.sort.toPrefsString
import com.evrilin.common.domain.sort.orderBy
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.label.LabelVs
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchUsed
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.entity.toUserTag
import com.evrilin.domain.usecase.CreateTagResult
import com.evrilin.domain.usecase.CreateTagUC
import com.evrilin.domain.usecase.SelectTagResult
import com.evrilin.domain.usecase.SelectTagUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.startWith
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.kotlin.ex.withLatestFrom
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import com.evrilin.ui.profile.base.presentation.TagSpecWithState.State.CLEAR
import com.evrilin.ui.profile.base.presentation.TagSpecWithState.State.CLEARING
import com.evrilin.ui.profile.base.presentation.TagSpecWithState.State.SELECTED
import com.evrilin.ui.profile.base.presentation.TagSpecWithState.State.SELECTING
import com.evrilin.ui.profile.tags.base.ToolbarContext
import com.evrilin.ui.profile.tags.base.TagsContext
import com.evrilin.ui.profile.tags.base.toToolbarVs
import com.evrilin.ui.profile.tags.base.trackAddOrRemoveTag
import com.evrilin.ui.profile.tags.base.trackCreateTag
import com.evrilin.ui.profile.tags.base.trackSearchTag
import com.evrilin.ui.profile.tags.base.trackSearchTagCanceled
import com.evrilin.ui.profile.tags.base.trackSortTagsSort
import com.evrilin.ui.profile.tags.edit.domain.EditTagsResult
import com.evrilin.ui.profile.tags.edit.domain.LoadTagsWithStateUC
import com.evrilin.ui.profile.tags.edit.presentation.vo.NewTagState
import com.evrilin.ui.profile.tags.select.presentation.vs.CreateTagVs
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import javax.inject.Inject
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

class EditTagsViewModel @Inject constructor(
    loadTagsWithStateUC: LoadTagsWithStateUC,
    selectTagUC: SelectTagUC,
    createTagUC: CreateTagUC,
    observeSearchUsedIds: ObserveSearchUsedUC,
    private val setSearchUsedTagUC: SetSearchUsedUC,
    private val analytics: Analytics,
    private val prefs: UserPrefs,
) : BaseViewModel() {

    /**
     * Set only by loadTags; createTag, onBackPressed, onMenuItemClicked, tryToSaveSearchUsedTag
     * and the query analytics read it, so calling them earlier throws.
     */
    private lateinit var pageId: Page.Id
    private lateinit var userId: User.Id

    /**
     * Reads the stored sort for this page under the same "<pageId>:tag:sortBy" key that
     * onMenuItemClicked writes, falling back to the DATE_LAST_USED default when nothing is stored.
     */
    fun loadTags(pageId: Page.Id, userId: User.Id) {
        this.pageId = pageId
        this.userId = userId

        val sort = SortField.fromPrefsString(
            prefs.getString("${pageId.asStringId()}:tag:sortBy"),
            SortBy.DATE_LAST_USED.default_(),
        )
        // Setting the sort is what lets the list combine and the toolbar reducer emit, since both
        // skip a null sort.
        sortByFlow.value = sort

        // Starts observing this page's previously used tag ids, which feed the search context used
        // in filter.
        loadSearchUsedIdsIntent.tryEmit(pageId)
        // Starts the load; retries in onEmptyViewButtonClick resend these same params through
        // tryRepeatLast.
        loadTagsIntent.tryEmit(LoadTagsWithStateUC.Params(pageId, userId))
    }

    fun onQueryChanged(query: String) {
        // Trimming makes "  work " and "work" the same query, so spaces alone do not restart the
        // debounce.
        searchQueryFlow.value = query.trim()
    }

    /**
     * Params use the pageId passed in, while analytics uses the userId stored by loadTags.
     */
    fun createTag(pageId: Page.Id, tagName: String) {
        analytics.trackCreateTag(pageId, userId, ScreenName.EditTags)
        createTagIntent.tryEmit(CreateTagUC.Params(pageId, tagName))
    }

    /**
     * Records search usage before emitting, so a tag tapped while search is open can appear under
     * previous results in the empty search.
     */
    fun onSelectedTag(pageId: Page.Id, userId: User.Id, tag: UserTagDto, selected: Boolean) {
        tryToSaveSearchUsedTag(tag)

        analytics.trackAddOrRemoveTag(
            pageId,
            userId,
            selected,
            tagsContextFlow.value?.searchContext.toAutomationSource(),
        )
        selectTagIntent.tryEmit(
            SelectTagUC.Params(pageId, userId, tag, selected)
        )
    }

    /**
     * Back first closes an open search; only when search is hidden does it leave the screen with a
     * result.
     */
    fun onBackPressed() {
        val isSearchVisible = tagsContextFlow.value?.searchContext?.isVisible() ?: false
        if (isSearchVisible) {
            analytics.trackSearchTagCanceled(pageId, userId)
            searchVisibleIntent.tryEmit(false)
        } else {
            // Only SELECTED tags are returned, so a tag whose request is still in flight
            // (SELECTING or CLEARING) is left out; with no list loaded yet the result is empty.
            val result = tagsFlow.value
                ?.filter { it.state == SELECTED }
                ?.map { UserTagDto(it.id, it.name) }
                ?: emptyList()

            // The "edit_tags" key is how the receiving screen finds this EditTagsResult.
            dispatchNavigation(
                GlobalNavigationAction.BackWithResult(
                    key = "edit_tags",
                    result = EditTagsResult(result),
                )
            )
        }
    }

    fun onSearchButtonClicked() {
        searchVisibleIntent.tryEmit(true)
    }

    /**
     * Tapping the active field reverses its order, while any other field starts at its default
     * order, e.g. NAME while sorted by DATE_LAST_USED gives NAME.default_().
     */
    fun onMenuItemClicked(sortBy: SortBy?) {
        sortBy ?: return

        val current = sortByFlow.value?.takeIf { it.by == sortBy }

        val newSortBy = when {
            current != null -> current.reverse()
            else -> sortBy.default_()
        }

        sortByFlow.value = newSortBy
        // Persisted per page so the next loadTags for this page restores the same order.
        prefs.put("${pageId.asStringId()}:tag:sortBy", newSortBy.toPrefsString())
        analytics.trackSortTagsSort(pageId, userId, sortBy, newSortBy.order)
    }

    /**
     * Both failure views retry by repeating the last load params; other reasons, such as NoTags,
     * do nothing.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            EmptyVsReason.NoConnection -> {
                loadTagsIntent.tryRepeatLast()
            }
            EmptyVsReason.Oops -> {
                loadTagsIntent.tryRepeatLast()
            }
            else -> {}
        }
    }

    /**
     * Only the Oops view has a small button action, which opens the support link in a custom tab.
     */
    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        when (reason) {
            EmptyVsReason.Oops -> {
                dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
            }
            else -> {}
        }
    }

    fun showProRequireDialog(blockReason: BlockReason) {
        dispatchNavigation(GlobalNavigationAction.ShowProRequireDialog(blockReason))
    }

    /**
     * Outside search every tag passes; an empty search shows only tags whose id is among the
     * page's used ids, and a query keeps names matched by queryFilter.
     */
    private fun filter(list: List<TagSpecWithState>, ctx: TagsContext): List<TagSpecWithState> {
        return when (val searchContext = ctx.searchContext) {
            SearchContext.No -> list
            // With no used ids recorded the result is empty, which toVs turns into
            // IDLE_SEARCH_EMPTY_VS.
            SearchContext.Empty -> ctx.searchUsedIds
                .takeIf { it.isNotEmpty() }
                ?.let { searchUsedIds ->
                    list.filter { it.id.toString() in searchUsedIds }
                }
                ?: emptyList()
            is SearchContext.Query -> when {
                // A query that is not allowed yields no tags, and toVs then offers no create row.
                searchContext.isAllowed -> list
                    .filter { searchContext.queryFilter.invoke(it.name) }
                else -> emptyList()
            }
        }
    }

    /**
     * Chooses the whole list state from the search mode, whether any tags are left and whether a
     * creation is running; it receives the list already filtered and sorted.
     */
    private fun toVs(
        list: List<TagSpecWithState>,
        ctx: TagsContext,
        newTagState: NewTagState,
    ): ContentVs<List<ItemVs>> {
        val isEmpty = list.isEmpty()
        // A creation in progress overrides every other case and shows the create row with a
        // loader.
        val newTagVs = (newTagState as? NewTagState.Progress)
            ?.let { createTagVs(name = it.name, loading = true) }

        if (newTagVs != null) {
            // start new tag creation
            return when (ctx.searchContext) {
                // In an empty search the loading create row is shown alone, without the previous
                // results.
                SearchContext.Empty -> ContentVs.Data(listOf(newTagVs))
                else -> ContentVs.Data(toVs(list).startWith(newTagVs))
            }
        }

        return when (val context = ctx.searchContext) {
            SearchContext.No -> if (isEmpty) {
                ContentVs.Error(NO_TAGS_VS)
            } else {
                ContentVs.Data(toVs(list))
            }
            SearchContext.Empty -> if (isEmpty) {
                ContentVs.Error(IDLE_SEARCH_EMPTY_VS)
            } else {
                // The previous-results label goes above the used tags only when at least one is
                // left.
                ContentVs.Data(listOf(PREVIOUS_RESULTS_SECTION_VS) + toVs(list))
            }
            is SearchContext.Query -> {
                val query = context.query
                when {
                    isEmpty -> when {
                        // An allowed query with no match offers to create a tag named after the
                        // query, e.g. "work" with no tags gives the single row "create work".
                        context.isAllowed -> ContentVs.Data(listOf(createTagVs(query, false)))
                        else -> ContentVs.Error(IDLE_SEARCH_EMPTY_VS)
                    }
                    else -> {
                        // The create row is prepended unless a tag has exactly the query as its
                        // name; the match is case sensitive, so query "work" with tag "Work" still
                        // offers creation.
                        val items = toVs(list).let { vs ->
                            if (list.none { it.name == query }) {
                                vs.startWith(createTagVs(name = query, loading = false))
                            } else {
                                vs
                            }
                        }

                        ContentVs.Data(items)
                    }
                }
            }
        }
    }

    /**
     * Each row carries its whole TagSpecWithState as payload, so a tap hands back the tag together
     * with its current state.
     */
    private fun toVs(list: List<TagSpecWithState>): List<ItemVs> {
        return list.map {
            // SELECTING already shows as checked; only SELECTED and CLEAR rows take taps (as the
            // built ExistingTagItemDelegate binds them), so CLEARING gets neither.
            TagVs(
                id = it.id.toString(),
                payload = it,
                title = it.name.toTextValueChars(),
                checked = it.state == SELECTED || it.state == SELECTING,
                clickable = it.state == SELECTED || it.state == CLEAR,
            )
        }
    }

    /**
     * The fixed id "create_tag" is safe only because toVs adds at most one create row per list;
     * the payload is the name to create.
     */
    private fun createTagVs(
        name: String,
        loading: Boolean,
    ): CreateTagVs {
        return CreateTagVs(
            id = "create_tag",
            payload = name,
            text = TextValue.Resource(
                R.string.edit_tags_create_tag_label,
                formatArgs = *arrayOf(name.toTextValueChars())
            ),
            loading = loading,
        )
    }

    /**
     * Saves usage only while search is visible, with type "tag" matching the type observed in
     * init, so the saved id later appears in searchUsedIds.
     */
    private fun tryToSaveSearchUsedTag(tag: UserTagDto) {
        val isSearchVisible = tagsContextFlow.value?.searchContext?.isVisible() ?: false
        if (isSearchVisible) {
            setSearchUsedIntent.tryEmit(
                SearchUsed(
                    pageId = pageId,
                    id = "${tag.id}",
                    type = "tag",
                    ts = System.currentTimeMillis(),
                )
            )
        }
    }

    /**
     * Conflated intent flows keep the latest request; loadTagsIntent relies on this for
     * tryRepeatLast retries.
     */
    private val loadTagsIntent = ConflatedSharedFlow<LoadTagsWithStateUC.Params>()
    private val createTagIntent = ConflatedSharedFlow<CreateTagUC.Params>()
    /**
     * Unlimited extra buffer means tryEmit accepts every tap, so quick taps on several tags are
     * all queued and run in order.
     */
    private val selectTagIntent = MutableSharedFlow<SelectTagUC.Params>(extraBufferCapacity = Int.MAX_VALUE)
    private val selectTagResult = ConflatedSharedFlow<SelectTagResult>()
    private val searchVisibleIntent = ConflatedSharedFlow<Boolean>()
    private val loadSearchUsedIdsIntent = ConflatedSharedFlow<Page.Id>()
    private val setSearchUsedIntent = ConflatedSharedFlow<SearchUsed>()

    /**
     * Null until the first successful load; selection and creation results patch this list in
     * place, and the list combine and onBackPressed read it.
     */
    private val tagsFlow = MutableStateFlow<List<TagSpecWithState>?>(null)
    private val searchQueryFlow = MutableStateFlow<String?>(null)
    private val sortByFlow = MutableStateFlow<SortField?>(null)
    /**
     * Null only until the search reducer's scan emits its initial context.
     */
    private val tagsContextFlow = MutableStateFlow<TagsContext?>(null)
    private val searchedUsedIdsFlow = MutableStateFlow<List<String>>(emptyList())
    /**
     * Progress holds the name being created and makes toVs show the loading create row.
     */
    private val newTagStateFlow = MutableStateFlow<NewTagState>(NewTagState.Absent)
    /**
     * Holds the latest creation result, which several init pipelines split by result type.
     */
    private val createTagResult = MutableStateFlow<CreateTagResult?>(null)

    private val _tagsState = MutableLiveData<ContentVs<List<ItemVs>>>()
    val tagsState: LiveData<ContentVs<List<ItemVs>>> = _tagsState
    /**
     * Pairs the requested selected flag with the error so the screen can tell a failed add from a
     * failed remove.
     */
    private val _selectTagFailed = MutableLiveData<Event<Pair<Boolean, Throwable>>>()
    val selectTagFailed: LiveData<Event<Pair<Boolean, Throwable>>> = _selectTagFailed
    private val _createTagSuccess = MutableLiveData<Event<UserTagDto>>()
    val createTagSuccess: LiveData<Event<UserTagDto>> = _createTagSuccess
    private val _createTagFailed = MutableLiveData<Event<Throwable>>()
    val createTagFailed: LiveData<Event<Throwable>> = _createTagFailed
    private val _toolbarState = MutableLiveData<ToolbarVs>()
    val toolbarState: LiveData<ToolbarVs> = _toolbarState

    /**
     * Maps a sort field to the key tags are compared by; fields not listed fall back to the
     * lowercase name.
     */
    private val sortSelector: (SortBy) -> (TagSpecWithState) -> Comparable<*>? = { sortBy ->
        {
            when (sortBy) {
                SortBy.NAME -> it.tag.nameLowerCase
                SortBy.DATE_LAST_USED -> it.tag.lastUsageTs
                SortBy.DATE_ADDED -> it.tag.createdTs
                else -> it.tag.nameLowerCase
            }
        }
    }

    init {
        // flatMapConcat finishes one load before starting a repeat; data goes to tagsFlow and
        // reaches the screen through the combine below, while loading and error states go to
        // tagsState directly.
        loadTagsIntent
            .flatMapConcat { loadTagsWithStateUC(it) }
            .onContentData { tagsFlow.value = it }
            .onContentError { _tagsState.value = ContentVs.Error(it.toEmptyVs()) }
            .onContentLoading { _tagsState.value = ContentVs.Loading }
            .launchIn(viewModelScope)

        // Cold flow that only runs when collected by the search reducer; the delay comes from
        // searchQueryDebounceMs per query, and distinctUntilChanged drops a query equal to the
        // last one that settled.
        val debounceQuery = searchQueryFlow
            .filterNotNull()
            .debounce { searchQueryDebounceMs(it) }
            .distinctUntilChanged()
            .onEach {
                // Analytics skips very short queries, e.g. "a" is not tracked and "ab" is.
                if (it.length >= 2) {
                    analytics.trackSearchTag(pageId, userId, it)
                }
            }

        // each source emits a reducer applied to the current tags context
        listOf(
            searchVisibleIntent.map { visible ->
                { ctx: TagsContext ->
                    ctx.copy(searchContext = if (visible) SearchContext.Empty else SearchContext.No)
                }
            },
            debounceQuery.map { query ->
                { ctx: TagsContext -> ctx.search(query) }
            },
            searchedUsedIdsFlow.map { ids ->
                { ctx: TagsContext -> ctx.copy(searchUsedIds = ids.toSet()) }
            },
        )
            .merge()
            .scan(
                TagsContext(
                    searchContext = SearchContext.No,
                    searchUsedIds = emptySet(),
                ),
            ) { ctx, reduce -> reduce(ctx) }
            .distinctUntilChanged()
            .onEach { tagsContextFlow.value = it }
            .launchIn(viewModelScope)

        // Emits only once tags, sort and context are all non-null, and any change to one
        // re-filters, re-sorts and rebuilds the whole list; filtering and sorting run before toVs,
        // so the create row and label stay on top of the sorted tags.
        combine(
            tagsFlow.filterNotNull(),
            sortByFlow.filterNotNull(),
            tagsContextFlow.filterNotNull(),
            newTagStateFlow,
        ) { list, sortBy, ctx, newTagState ->
            filter(list, ctx)
                .sortedWith(orderBy(sortSelector(sortBy.by), sortBy.order))
                .let { toVs(it, ctx, newTagState) }
        }.onEach {
            _tagsState.value = it
        }.launchIn(viewModelScope)

        // flatMapConcat applies selection requests one after another, and every result, including
        // InProgress, is forwarded.
        selectTagIntent
            .flatMapConcat { selectTagUC(it) }
            .onEach { selectTagResult.tryEmit(it) }
            .launchIn(viewModelScope)

        // Each result of the creation use case is stored so the collectors below can react to it.
        createTagIntent
            .flatMapConcat { createTagUC(it) }
            .onEach { createTagResult.value = it }
            .launchIn(viewModelScope)

        // InProgress shows the loading create row; any other result (Success or Error) removes it.
        createTagResult
            .filterNotNull()
            .map { result ->
                if (result is CreateTagResult.InProgress) NewTagState.Progress(result.name) else NewTagState.Absent
            }
            .onEach {
                newTagStateFlow.value = it
            }
            .launchIn(viewModelScope)

        // The created tag is appended as CLEAR, so creating a tag does not attach it to the user.
        // filterIsInstance(KClass) here: its reified form crashes Kotlin 2.3.21's inliner in this class.
        createTagResult
            .filterNotNull()
            .filterIsInstance(CreateTagResult.Success::class)
            .withLatestFrom(
                tagsFlow.filterNotNull(),
            ) { success, tags ->
                tags + TagSpecWithState(success.value, CLEAR)
            }
            .onEach {
                // Appends to the current list, so the new tag shows after the next combine pass in
                // sorted position.
                tagsFlow.value = it
            }
            .launchIn(viewModelScope)

        // Success is also reported to the screen as an Event with the created tag.
        createTagResult
            .filterNotNull()
            .filterIsInstance(CreateTagResult.Success::class)
            .onEach { _createTagSuccess.value = it.value.toUserTag().asEvent() }
            .launchIn(viewModelScope)

        // A failed creation only reports its error; the list is left unchanged.
        createTagResult
            .filterNotNull()
            .filterIsInstance(CreateTagResult.Error::class)
            .onEach { _createTagFailed.value = it.error.asEvent() }
            .launchIn(viewModelScope)

        // Feeds the used-id list for this page into the search context; type "tag" matches what
        // tryToSaveSearchUsedTag writes.
        loadSearchUsedIdsIntent
            .flatMapConcat { observeSearchUsedIds(it, "tag") }
            .onEach { searchedUsedIdsFlow.value = it }
            .launchIn(viewModelScope)

        // Saves run one after another in the order taps were made.
        setSearchUsedIntent
            .onEach { setSearchUsedTagUC.invoke(it) }
            .launchIn(viewModelScope)

        // InProgress shows the transitional state, Success the final one, and Error restores the
        // state before the request, e.g. a failed select (selected = true) goes back to CLEAR.
        selectTagResult
            .map { result ->
                val state = when (result) {
                    is SelectTagResult.InProgress -> if (result.selected) SELECTING else CLEARING
                    is SelectTagResult.Success -> if (result.selected) SELECTED else CLEAR
                    is SelectTagResult.Error -> if (result.selected) CLEAR else SELECTED
                }
                // Only the id and new state travel on, so the patch applies to whatever list
                // tagsFlow holds when the result arrives.
                result.tag.id to state
            }
            .withLatestFrom(
                tagsFlow.filterNotNull(),
            ) { (tagId, state), tags ->
                tags.map { if (it.id == tagId) it.copy(state = state) else it }
            }
            .onEach {
                tagsFlow.value = it
            }
            .launchIn(viewModelScope)

        // Errors are also reported with their direction, in addition to reverting the row above.
        selectTagResult
            .filterIsInstance(SelectTagResult.Error::class)
            .onEach { _selectTagFailed.value = (it.selected to it.error).asEvent() }
            .launchIn(viewModelScope)

        // each source emits a reducer applied to the current toolbar context
        listOf(
            searchVisibleIntent.map { visible ->
                { ctx: ToolbarContext -> ctx.copy(searchVisible = visible) }
            },
            sortByFlow.filterNotNull().map { sortField ->
                { ctx: ToolbarContext -> ctx.copy(sortByField = sortField) }
            },
        )
            .merge()
            .scan(ToolbarContext(false, null)) { ctx, reduce -> reduce(ctx) }
            .distinctUntilChanged()
            .map { it.toToolbarVs() }
            .onEach { _toolbarState.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Fixed empty-state and label views reused by toVs.
     */
    companion object {
        private const val DIALOG_ERROR = "dialog_error"

        /**
         * Shown for an empty search with no previous results and for a query that is not allowed.
         */
        private val IDLE_SEARCH_EMPTY_VS = EmptyVs(
            payload = EmptyVsReason.NothingFound,
            icon = com.evrilin.design.R.drawable.img_search_no_symbols.toImageValue(),
            title = R.string.title_search_tags.toTextValueResource(),
            subtitle = R.string.subtitle_search_tags.toTextValueResource(),
        )

        /**
         * Shown outside search when the page has no tags; its NoTags payload gets no button action
         * in this class.
         */
        private val NO_TAGS_VS = EmptyVs(
            payload = EmptyVsReason.NoTags,
            icon = com.evrilin.design.R.drawable.img_tags.toImageValue(),
            title = R.string.title_no_tags.toTextValueResource(),
            subtitle = R.string.subtitle_no_tags.toTextValueResource(),
        )

        /**
         * Heads the list of previously used tags in an empty search.
         */
        private val PREVIOUS_RESULTS_SECTION_VS = LabelVs(
            id = "previous_results",
            decoration = SpaceDecoration(8),
            text = R.string.search_previous_results_label.toTextValueResource(),
        )
    }
}

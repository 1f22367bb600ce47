/*
 * Backs a screen for picking one of a page's tags, either to add or to remove it, with search,
 * sorting and creation of new tags. Caller inputs enter through ConflatedSharedFlow intents and
 * plain setter methods, and state is held in MutableStateFlows. The search context and toolbar
 * state are each folded from small reducer lambdas with scan. The combine block turns tags, sort
 * field, search context and new-tag state into the list published on items. setParams must run
 * before anything else, because it sets the lateinit fields and starts the loads.
 */
package com.evrilin.ui.profile.tags.select.presentation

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
import com.evrilin.common.presentation.emptyview.NO_SEARCH_RESULTS_EMPTY_VS
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.label.LabelVs
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.R as DesignR
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchUsed
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.CreateTagResult
import com.evrilin.domain.usecase.CreateTagUC
import com.evrilin.domain.usecase.LoadPageTagsUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.startWith
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.kotlin.ex.withLatestFrom
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC
import com.evrilin.ui.profile.tags.base.TagsContext
import com.evrilin.ui.profile.tags.base.ToolbarContext
import com.evrilin.ui.profile.tags.base.toToolbarVs
import com.evrilin.ui.profile.tags.base.trackAddOrRemoveTag
import com.evrilin.ui.profile.tags.base.trackCreateTag
import com.evrilin.ui.profile.tags.base.trackSearchTag
import com.evrilin.ui.profile.tags.base.trackSortTagsSort
import com.evrilin.ui.profile.tags.edit.presentation.vo.NewTagState
import com.evrilin.ui.profile.tags.select.domain.SelectTagCause
import com.evrilin.ui.profile.tags.select.presentation.vs.CreateTagVs
import com.evrilin.ui.profile.tags.select.presentation.vs.toVs as toPageTagVs
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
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
import kotlinx.coroutines.flow.combine

/**
 * observeSearchUsedIds is not stored as a property; it is only captured by the init block's
 * collector.
 */
class SelectUserTagViewModel @Inject constructor(
    private val loadTagsUC: LoadPageTagsUC,
    private val createTagUC: CreateTagUC,
    observeSearchUsedIds: ObserveSearchUsedUC,
    private val setSearchUsedUC: SetSearchUsedUC,
    private val analytics: Analytics,
    private val prefs: UserPrefs,
) : BaseViewModel() {

    /**
     * Set in setParams; reading it earlier, for example in onTagClick, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cause: SelectTagCause

    private lateinit var pageId: Page.Id
    private lateinit var resultKey: String

    /**
     * flatMapConcat runs each emission's use-case flow to completion before taking the next, so
     * loads and creations never overlap.
     */
    private val loadTagsIntent = ConflatedSharedFlow<Page.Id>()
    private val createTagIntent = ConflatedSharedFlow<CreateTagUC.Params>()

    private val searchVisibleIntent = ConflatedSharedFlow<Boolean>()

    private val loadSearchUsedIdsIntent = ConflatedSharedFlow<Page.Id>()
    private val setSearchUsedIntent = ConflatedSharedFlow<SearchUsed>()

    /**
     * Stays null until the first successful load, which keeps contentFlow silent until then. A
     * created tag is appended here by replacing the whole list.
     */
    private val tagsFlow = MutableStateFlow<List<PageTagDto>?>(null)

    /**
     * Null until the first onQueryChanged; values are stored already trimmed.
     */
    private val searchQueryFlow = MutableStateFlow<String?>(null)
    /**
     * Filled from preferences in setParams and then only by onMenuItemClicked; null blocks both
     * contentFlow and the toolbar sort state.
     */
    private val sortByFlow = MutableStateFlow<SortField?>(null)

    private val tagsContextFlow = MutableStateFlow<TagsContext?>(null)
    /**
     * Its initial empty list is emitted at once as a reducer, so the tag context is published
     * before any intent arrives.
     */
    private val searchedUsedIdsFlow = MutableStateFlow<List<String>>(emptyList())

    /**
     * Starts as Absent so that it never holds back combine, which needs a value from every source.
     */
    private val newTagStateFlow = MutableStateFlow<NewTagState>(NewTagState.Absent)

    /**
     * Holds only the latest creation result. Three separate collectors derive the placeholder row,
     * the appended tag and the error event from it.
     */
    private val createTagResult = MutableStateFlow<CreateTagResult?>(null)

    private val _items = MutableLiveData<ContentVs<List<ItemVs>>>()
    val items: LiveData<ContentVs<List<ItemVs>>> = _items
    private val _createTagFailed = MutableLiveData<Event<Throwable>>()
    val createTagFailed: LiveData<Event<Throwable>> = _createTagFailed
    private val _toolbarState = MutableLiveData<ToolbarVs>()
    val toolbarState: LiveData<ToolbarVs> = _toolbarState

    /**
     * Turns a SortBy into a key extractor for orderBy. A null lastUsageTs counts as 0, so
     * never-used tags sort as if used earliest. SortBy values not listed fall back to the
     * lowercase name.
     */
    private val sortSelector: (SortBy) -> (PageTagDto) -> Comparable<*> = { by ->
        { item ->
            when (by) {
                SortBy.NAME -> item.nameLowerCase
                SortBy.DATE_LAST_USED -> item.lastUsageTs ?: 0L
                SortBy.DATE_ADDED -> item.createdTs
                else -> item.nameLowerCase
            }
        }
    }

    init {
        // Loading and error states are written straight to _items, bypassing combine. Data instead
        // goes through tagsFlow, so it is rendered only together with sort and context.
        val tagsDataFlow = loadTagsIntent
            .flatMapConcat { loadTagsUC.invoke(it) }
            .onContentData { tagsFlow.value = it }
            .onContentError { error -> _items.value = ContentVs.Error(error.toEmptyVs()) }
            .onContentLoading { _items.value = ContentVs.Loading }

        tagsDataFlow
            .launchIn(viewModelScope)

        // The debounce time comes from the query itself through searchQueryDebounceMs.
        // distinctUntilChanged after it drops a settled query equal to the previous one. Analytics
        // counts only queries of two or more characters, so "a" is not tracked but "ab" is.
        val queryFlow = searchQueryFlow
            .filterNotNull()
            .debounce { it.searchQueryDebounceMs() }
            .distinctUntilChanged()
            .onEach { query ->
                if (query.length >= 2) {
                    analytics.trackSearchTag(pageId, User.Id.ZERO, query)
                }
            }

        // Every source emits a reducer that is applied to the current context
        merge(
            searchVisibleIntent.map { visible ->
                { ctx: TagsContext ->
                    ctx.copy(searchContext = if (visible) SearchContext.Empty else SearchContext.No)
                }
            },
            queryFlow.map { query ->
                { ctx: TagsContext ->
                    if (ctx.searchContext.isVisible()) {
                        // A non-empty query becomes Query(query); clearing the text returns to
                        // Empty, the recent-tags view.
                        ctx.copy(
                            searchContext = if (query.isEmpty()) SearchContext.Empty else SearchContext.Query(query)
                        )
                    } else {
                        // Queries typed while search is hidden leave the context untouched.
                        // Because queryFlow drops repeats, reopening search shows Empty until the
                        // text actually changes.
                        ctx
                    }
                }
            },
            searchedUsedIdsFlow.map { ids ->
                { ctx: TagsContext -> ctx.copy(searchUsedIds = ids.toSet()) }
            }
        )
            .scan(TagsContext(SearchContext.No, emptySet())) { ctx, reduce -> reduce(ctx) }
            .distinctUntilChanged()
            .onEach { tagsContextFlow.value = it }
            .launchIn(viewModelScope)

        // Every change to any of the four inputs refilters, resorts and rebuilds the whole list,
        // in that order.
        val contentFlow = combine(
            tagsFlow.filterNotNull(),
            sortByFlow.filterNotNull(),
            tagsContextFlow.filterNotNull(),
            newTagStateFlow
        ) { tags, sortBy, tagsContext, newTagState ->
            tags
                .filter(tagsContext)
                .sortedWith(orderBy(sortSelector(sortBy.by), sortBy.order))
                .toVs(tagsContext, newTagState, cause)
        }

        contentFlow
            .onEach { _items.value = it }
            .launchIn(viewModelScope)

        // Creation requests are processed one at a time, in the order they were clicked.
        createTagIntent
            .flatMapConcat { createTagUC.invoke(it) }
            .onEach { createTagResult.value = it }
            .launchIn(viewModelScope)

        // Only InProgress keeps a placeholder row. Success and Error both map to Absent, which
        // removes the spinner row.
        createTagResult
            .filterNotNull()
            .map { result ->
                when (result) {
                    is CreateTagResult.InProgress -> NewTagState.Progress(result.name)
                    else -> NewTagState.Absent
                }
            }
            .onEach { newTagStateFlow.value = it }
            .launchIn(viewModelScope)

        // A success appends the new tag to the latest known list. Writing it to tagsFlow makes
        // contentFlow re-render with the tag included. withLatestFrom needs tagsFlow to have
        // loaded first.
        createTagResult
            .filterNotNull()
            .filterIsInstance<CreateTagResult.Success>()
            .withLatestFrom(tagsFlow.filterNotNull()) { result, tags -> tags + result.value }
            .onEach { tagsFlow.value = it }
            .launchIn(viewModelScope)

        // Wrapped as an Event so the failure is handled once rather than replayed to every new
        // observer.
        createTagResult
            .filterNotNull()
            .filterIsInstance<CreateTagResult.Error>()
            .onEach { _createTagFailed.value = it.error.asEvent() }
            .launchIn(viewModelScope)

        // The type "tag" must match the type written in tryToSaveSearchUsedTag, or saved entries
        // would not come back here.
        loadSearchUsedIdsIntent
            .flatMapConcat { observeSearchUsedIds.invoke(it, "tag") }
            .onEach { searchedUsedIdsFlow.value = it }
            .launchIn(viewModelScope)

        setSearchUsedIntent
            .onEach { setSearchUsedUC.invoke(it) }
            .launchIn(viewModelScope)

        // Toolbar state is reduced separately from the tag context. It starts with search hidden
        // and no sort field, and it shares searchVisibleIntent with the context reducer.
        val toolbarContextFlow = merge(
            searchVisibleIntent.map { visible ->
                { ctx: ToolbarContext -> ctx.copy(searchVisible = visible) }
            },
            sortByFlow.filterNotNull().map { sortField ->
                { ctx: ToolbarContext -> ctx.copy(sortByField = sortField) }
            }
        )
            .scan(ToolbarContext(false, null)) { ctx, reduce -> reduce(ctx) }
            .distinctUntilChanged()

        toolbarContextFlow
            .map { it.toToolbarVs() }
            .onEach { _toolbarState.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * The fields are assigned before the intents are emitted, because the collectors started by
     * those intents read pageId.
     */
    fun setParams(args: SelectUserTagFragmentArgs) {
        pageId = args.pageId
        resultKey = args.resultKey
        cause = args.cause

        // The preference key is the page's string id followed by ":tag:sortBy", so each page keeps
        // its own sort. The default DATE_LAST_USED field applies when nothing usable is stored.
        val sortByPref =
            SortField.fromPrefsString(
                prefs.getString(pageId.asStringId() + KEY_SORT_BY_TAG),
                SortBy.DATE_LAST_USED.default_()
            )
        sortByFlow.value = sortByPref

        // These start the tag load and the stream of recently used ids for this page.
        loadTagsIntent.tryEmit(pageId)
        loadSearchUsedIdsIntent.tryEmit(pageId)
    }

    fun onQueryChanged(query: String) {
        // Trimming makes "ab " and "ab" the same query, so spaces alone trigger no new search or
        // analytics event.
        searchQueryFlow.value = query.trim()
    }

    fun onCreateTagClick(tagName: String) {
        analytics.trackCreateTag(pageId, User.Id.ZERO, ScreenName.SelectUserTag)
        createTagIntent.tryEmit(CreateTagUC.Params(pageId, tagName))
    }

    /**
     * The tag is first recorded as recently used (only while search is open) and then tracked with
     * a source derived from the current search context. It is then returned to the caller under
     * resultKey as the screen closes.
     */
    fun onTagClick(tag: PageTagDto) {
        tryToSaveSearchUsedTag(tag)
        val isAdd = when (cause) {
            SelectTagCause.ADD -> true
            SelectTagCause.REMOVE -> false
        }
        analytics.trackAddOrRemoveTag(
            pageId,
            User.Id.ZERO,
            isAdd,
            tagsContextFlow.value?.searchContext.toAutomationSource()
        )
        dispatchNavigation(GlobalNavigationAction.BackWithResult(resultKey, tag))
    }

    /**
     * Both NoConnection and Oops retry by re-emitting the last page id; other reasons are ignored.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            EmptyVsReason.NoConnection -> loadTagsIntent.tryRepeatLast()
            EmptyVsReason.Oops -> loadTagsIntent.tryRepeatLast()
            else -> Unit
        }
    }

    /**
     * Only Oops has a secondary action, which opens the support page in a custom tab.
     */
    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        when (reason) {
            EmptyVsReason.Oops -> GlobalNavigationAction.CustomTab(
                R.string.href_evrilin_support.toTextValueResource()
            ).also(::dispatchNavigation)
            else -> Unit
        }
    }

    /**
     * With search open (Empty or Query), back only closes the search; otherwise it leaves the
     * screen.
     */
    fun onBackPressed() {
        if (tagsContextFlow.value?.searchContext?.isVisible() == true) {
            searchVisibleIntent.tryEmit(false)
        } else {
            dispatchNavigation(GlobalNavigationAction.Back)
        }
    }

    fun onSearchButtonClicked() {
        searchVisibleIntent.tryEmit(true)
    }

    /**
     * Tapping the current field again reverses it, and tapping another field starts that field's
     * default order. For example, NAME then NAME reverses the name order, while NAME then
     * DATE_ADDED gives DATE_ADDED's default. The result is persisted and tracked; null taps are
     * ignored.
     */
    fun onMenuItemClicked(sortBy: SortBy?) {
        if (sortBy == null) return
        val currentState = sortByFlow.value
        val newState = if (currentState?.by == sortBy) {
            currentState.reverse()
        } else {
            sortBy.default_()
        }
        sortByFlow.value = newState

        prefs.put(pageId.asStringId() + KEY_SORT_BY_TAG, newState.toPrefsString())

        analytics.trackSortTagsSort(pageId, User.Id.ZERO, sortBy, newState.order)
    }

    fun showProRequireDialog(blockReason: BlockReason) {
        dispatchNavigation(GlobalNavigationAction.ShowProRequireDialog(blockReason))
    }

    /**
     * With search closed, every tag passes. With search open and no text, only tags whose id, as a
     * string, is in the recently used set pass, and none pass if that set is empty. A query
     * filters by name only when the query is allowed, and otherwise yields nothing.
     */
    private fun List<PageTagDto>.filter(ctx: TagsContext): List<PageTagDto> =
        when (ctx.searchContext) {
            SearchContext.No -> this
            SearchContext.Empty ->
                if (ctx.searchUsedIds.isEmpty()) {
                    emptyList()
                } else {
                    filter { ctx.searchUsedIds.contains(it.id.toString()) }
                }
            is SearchContext.Query ->
                if (ctx.searchContext.isAllowed) {
                    filter { ctx.searchContext.queryFilter(it.name) }
                } else {
                    emptyList()
                }
        }

    /**
     * An in-progress creation takes priority, putting the spinner row first. In the Empty context
     * the spinner row is shown alone, without the recent tags. Only without it are the empty-state
     * screens chosen.
     */
    private fun List<PageTagDto>.toVs(
        ctx: TagsContext,
        newTagState: NewTagState,
        cause: SelectTagCause
    ): ContentVs<List<ItemVs>> {
        val isEmpty = isEmpty()

        val newTagVs =
            (newTagState as? NewTagState.Progress)?.name
                ?.let { createTagVs(it, true) }
        if (newTagVs != null) {
            return when (ctx.searchContext) {
                SearchContext.No -> ContentVs.Data(toVs(cause).startWith(newTagVs))
                SearchContext.Empty -> ContentVs.Data(listOf(newTagVs))
                is SearchContext.Query -> ContentVs.Data(toVs(cause).startWith(newTagVs))
            }
        }

        return when (ctx.searchContext) {
            SearchContext.No -> when {
                isEmpty -> {
                    ContentVs.Error(NO_TAGS_VS)
                }
                else -> {
                    ContentVs.Data(toVs(cause))
                }
            }
            SearchContext.Empty -> when {
                isEmpty -> {
                    ContentVs.Error(IDLE_SEARCH_EMPTY_VS)
                }
                else -> {
                    ContentVs.Data(listOf(PREVIOUS_RESULTS_SECTION_VS) + toVs(cause))
                }
            }
            is SearchContext.Query -> when {
                isEmpty -> {
                    val query = ctx.searchContext.query
                    // An empty result for an allowed query offers a create row when adding, and a
                    // no-results screen when removing. A disallowed query shows the idle search
                    // screen.
                    when (ctx.searchContext.isAllowed) {
                        true -> when (cause) {
                            SelectTagCause.ADD -> ContentVs.Data(listOf(createTagVs(query, false)))
                            SelectTagCause.REMOVE -> ContentVs.Error(NO_SEARCH_RESULTS_EMPTY_VS)
                        }
                        false -> ContentVs.Error(IDLE_SEARCH_EMPTY_VS)
                    }
                }
                else -> {
                    val searchQuery = ctx.searchContext.query
                    val query = toVs(cause)
                    // The exact-name check uses ==, so it is case-sensitive: an existing "work"
                    // does not count as a match for the query "Work", and the create row is still
                    // offered when adding.
                    val queryFilter = any { it.name == searchQuery }
                    ContentVs.Data(
                        if (!queryFilter && cause == SelectTagCause.ADD) {
                            query.startWith(createTagVs(searchQuery, false))
                        } else {
                            query
                        }
                    )
                }
            }
        }
    }

    /**
     * The trailing icon shows the action, a plain add icon or a red-tinted delete icon, and is the
     * same for every row.
     */
    private fun List<PageTagDto>.toVs(cause: SelectTagCause): List<ItemVs> {
        val rightIconRes: ImageValue.Resource = when (cause) {
            SelectTagCause.ADD -> DesignR.drawable.ic_add_tag.toImageValue()
            SelectTagCause.REMOVE -> DesignR.drawable.ic_delete_tag.toImageValue(DesignR.color.branded_red_300)
        }
        return map { it.toPageTagVs(rightIconRes) }
    }

    /**
     * The id is fixed, and each built list contains at most one create row, so the id stays unique
     * within a list. The payload carries the tag name to create.
     */
    private fun createTagVs(query: String, isLoading: Boolean): CreateTagVs =
        CreateTagVs(
            id = "create_tag",
            payload = query,
            text = TextValue.Resource(R.string.edit_tags_create_tag_label, query.toTextValueChars()),
            loading = isLoading
        )

    /**
     * Returns without action if no tag context has been published yet. Picks made with search
     * closed are not recorded as recent.
     */
    private fun tryToSaveSearchUsedTag(tag: PageTagDto) {
        val sc = tagsContextFlow.value?.searchContext ?: return
        if (sc.isVisible()) {
            setSearchUsedIntent.tryEmit(
                SearchUsed(
                    pageId = pageId,
                    id = tag.id.toString(),
                    type = "tag",
                    ts = System.currentTimeMillis()
                )
            )
        }
    }

    companion object {
        private const val DIALOG_ERROR = "dialog_error"
        private const val KEY_SORT_BY_TAG = ":tag:sortBy"

        /**
         * Shown both when search is open with no recent tags and when a typed query is not
         * allowed.
         */
        private val IDLE_SEARCH_EMPTY_VS = EmptyVs(
            payload = EmptyVsReason.NothingFound,
            icon = DesignR.drawable.img_search_no_symbols.toImageValue(),
            title = R.string.title_search_tags.toTextValueResource(),
            subtitle = R.string.subtitle_search_tags.toTextValueResource()
        )

        private val NO_TAGS_VS = EmptyVs(
            payload = EmptyVsReason.NoTags,
            icon = DesignR.drawable.img_tags.toImageValue(),
            title = R.string.title_no_tags.toTextValueResource(),
            subtitle = R.string.subtitle_no_tags.toTextValueResource()
        )

        /**
         * The header placed above the recently used tags when search is open with no text.
         */
        private val PREVIOUS_RESULTS_SECTION_VS = LabelVs(
            id = "previous_results",
            decoration = SpaceDecoration(8),
            text = R.string.search_previous_results_label.toTextValueResource()
        )
    }
}

/*
 * Loads a page's cufs grouped in folders, then filters, sorts and renders them as list state and
 * toolbar state. setParams must run first: it sets the lateinit page, cause and result key, reads
 * the saved sort field and fires the load intents. The load intents feed MutableStateFlows of
 * cufs, bot time zone and search-used ids. The intent flows and the query flow are folded by scan
 * into a CufsContext of folder and search mode. A combine of cufs, sort field, context and time
 * zone re-filters and re-sorts on every change. A second scan folds folder, search visibility and
 * sort into the ToolbarContext behind toolbarState.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.domain.search.SearchContext
import com.evrilin.common.domain.search.searchQueryDebounceMs
import com.evrilin.common.domain.search.isVisible
import com.evrilin.common.domain.search.toAutomationSource
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.domain.sort.SortField
import com.evrilin.common.domain.sort.default
import com.evrilin.common.domain.sort.fromPrefsString
import com.evrilin.common.domain.sort.toPrefsString
import com.evrilin.common.domain.sort.orderBy
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.emptyview.NO_SEARCH_RESULTS_EMPTY_VS
import com.evrilin.common.presentation.label.LabelVs
import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchUsed
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.profile.base.domain.bo.CufSortable
import com.evrilin.ui.profile.fields.base.trackEditField
import com.evrilin.ui.profile.fields.base.trackOpenFieldsFolder
import com.evrilin.ui.profile.fields.base.trackSortCufsSort
import com.evrilin.ui.profile.fields.base.vs.toVs
import com.evrilin.ui.profile.fields.edit.domain.LoadCufsUC
import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext
import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext
import com.evrilin.ui.profile.fields.edit.presentation.vo.toVs
import com.mobile.analytics.Analytics
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import javax.inject.Inject
import com.evrilin.design.R as DesignR

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class EditCufsViewModel @Inject constructor(
    private val loadCufsUC: LoadCufsUC,
    observeBotTimeZoneUC: ObserveBotTimeZoneUC,
    observeSearchUsedIds: ObserveSearchUsedUC,
    private val setSearchUsedUC: SetSearchUsedUC,
    private val prefs: UserPrefs,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Shared empty and label states, chosen in the ContentVs mapping below by search mode and
     * whether a folder is open.
     */
    companion object {
        /**
         * Used when search is open with no saved history, and when a query is present but not
         * allowed to run.
         */
        private val IDLE_SEARCH_EMPTY_VS = EmptyVs(
            icon = DesignR.drawable.img_search_no_symbols.toImageValue(),
            payload = EmptyVsReason.NothingFound,
            title = R.string.title_search_cufs.toTextValueResource(),
            subtitle = R.string.subtitle_search_cufs.toTextValueResource(),
        )
        /**
         * Shown when nothing matches outside search and no folder is open.
         */
        private val NO_FIELDS_VS = EmptyVs(
            icon = DesignR.drawable.img_cufs.toImageValue(),
            payload = EmptyVsReason.NoFields,
            title = R.string.title_no_fields.toTextValueResource(),
            subtitle = R.string.subtitle_no_fields.toTextValueResource(),
        )
        /**
         * Shown instead of NO_FIELDS_VS when a folder is open and it has no cufs.
         */
        private val NO_FIELDS_IN_FOLDER_VS = EmptyVs(
            icon = DesignR.drawable.img_folder.toImageValue(),
            payload = EmptyVsReason.NoFieldsInFolder,
            title = R.string.title_no_fields.toTextValueResource(),
            subtitle = R.string.subtitle_no_fields_in_folder.toTextValueResource(),
        )
        /**
         * Header placed above the previously used cufs that an open, empty search shows.
         */
        private val PREVIOUS_RESULTS_SECTION_VS = LabelVs(
            id = "previous_results",
            decoration = SpaceDecoration(topDp = 8),
            text = R.string.search_previous_results_label.toTextValueResource(),
        )
    }

    /**
     * Set only in setParams; read when returning a result on back or on a bulk clear.
     */
    private lateinit var resultKey: String
    private lateinit var pageId: Page.Id
    /**
     * Read by click, back and edit handlers and by the render combine, so calling any of them
     * before setParams throws.
     */
    private lateinit var cause: EditCufCause
    /**
     * Set to true by an edit-triggered reload and sent back as the result when a Single-cause
     * screen closes.
     */
    private var refreshed = false

    /**
     * Keeps the last page and cause, so a retry from the error view can re-issue the same load
     * through tryRepeatLast.
     */
    private val loadCufsIntent = ConflatedSharedFlow<Pair<Page.Id, EditCufCause>>()
    private val openCufFolderIntent = ConflatedSharedFlow<CufFolderBo?>()
    private val searchVisibleIntent = ConflatedSharedFlow<Boolean>()
    private val loadBotTimeZoneIntent = ConflatedSharedFlow<Page.Id>()
    private val loadSearchUsedIdsIntent = ConflatedSharedFlow<Page.Id>()
    private val setSearchUsedIntent = ConflatedSharedFlow<SearchUsed>()

    /**
     * Starts as null so the render combine, which filters out nulls, stays silent until a first
     * list arrives.
     */
    private val cufsFlow = MutableStateFlow<List<CufFolderBo>?>(null)
    private val searchQueryFlow = MutableStateFlow<String?>(null)
    private val sortByFlow = MutableStateFlow<SortField?>(null)
    private val botTimeZoneFlow = MutableStateFlow<BotTimeZone?>(null)
    private val cufsContextFlow = MutableStateFlow<CufsContext?>(null)
    /**
     * Starts as an empty list rather than null, so the context pipeline does not wait for stored
     * search history.
     */
    private val searchedUsedCufIdsFlow = MutableStateFlow<List<String>>(emptyList())

    private val _toolbarState = MutableLiveData<ToolbarVs>()
    val toolbarState: LiveData<ToolbarVs>
        get() = _toolbarState

    private val _state = MutableLiveData<ContentVs<List<ItemVs>>>()
    val state: LiveData<ContentVs<List<ItemVs>>>
        get() = _state

    init {
        // Every source is turned into an update of the list context, applied in order by scan
        merge(
            openCufFolderIntent.map { cufFolder ->
                { ctx: CufsContext -> ctx.copy(currentFolderId = cufFolder?.id) }
            },
            searchVisibleIntent.map { visible ->
                { ctx: CufsContext ->
                    ctx.copy(searchContext = if (visible) SearchContext.Empty else SearchContext.No)
                }
            },
            searchQueryFlow.filterNotNull()
                .debounce { query -> query.searchQueryDebounceMs() }
                .distinctUntilChanged()
                .map { query ->
                    { ctx: CufsContext ->
                        when {
                            // A debounced query that arrives after search was closed leaves the
                            // context unchanged, so it cannot reopen search.
                            !ctx.searchContext.isVisible() -> ctx
                            // Clearing the query goes back to Empty, which shows previously used
                            // cufs instead of results.
                            query.isEmpty() -> ctx.copy(searchContext = SearchContext.Empty)
                            else -> ctx.copy(searchContext = SearchContext.Query(query))
                        }
                    }
                },
            searchedUsedCufIdsFlow.map { ids ->
                { ctx: CufsContext -> ctx.copy(searchUsedIds = ids.toSet()) }
            },
        )
            .scan(
                CufsContext(
                    currentFolderId = null,
                    searchContext = SearchContext.No,
                    searchUsedIds = emptySet(),
                ),
            ) { ctx, update -> update(ctx) }
            .distinctUntilChanged()
            .onEach { cufsContext -> cufsContextFlow.value = cufsContext }
            .launchIn(viewModelScope)

        // flatMapConcat collects the whole observation for one page id before it takes the next
        // id.
        loadBotTimeZoneIntent
            .flatMapConcat { pageId -> observeBotTimeZoneUC(pageId) }
            .onEach { botTimeZone -> botTimeZoneFlow.value = botTimeZone }
            .launchIn(viewModelScope)

        loadSearchUsedIdsIntent
            .flatMapConcat { pageId -> observeSearchUsedIds(pageId, "cuf") }
            .onEach { ids -> searchedUsedCufIdsFlow.value = ids }
            .launchIn(viewModelScope)

        // flatMapLatest cancels a load still running when a new intent arrives, such as a refresh
        // after an edit, so an older result cannot overwrite a newer one.
        loadCufsIntent
            .flatMapLatest { (pageId, cause) -> loadCufsUC(pageId, cause) }
            .onContentLoading { _state.value = ContentVs.Loading }
            .onContentError { error -> _state.value = ContentVs.Error(error.toEmptyVs()) }
            .onContentData { cufs -> cufsFlow.value = cufs }
            .launchIn(viewModelScope)

        // Each SearchUsed record is handed to the use case in the order the clicks emitted them.
        setSearchUsedIntent
            .onEach(setSearchUsedUC::invoke)
            .launchIn(viewModelScope)

        // Nothing renders until cufs, sort field, context and time zone each have a non-null
        // value, and any later change to one of them rebuilds the whole list.
        combine(
            combine(
                cufsFlow.filterNotNull(),
                sortByFlow.filterNotNull(),
                cufsContextFlow.filterNotNull(),
            ) { cufs, sortBy, cufsContext -> Triple(cufs, sortBy, cufsContext) },
            botTimeZoneFlow.filterNotNull(),
        ) { triple, botTimeZone ->
            val (cufs, sortBy, cufsContext) = triple
            // Filtering flattens folders and cufs into one list for the current mode, and the
            // comparator then sorts that list as a whole. For example, KIND ascending orders by
            // kind rank, with ties ordered by lower-cased title.
            val cufsResult = cufs
                .filter(cufsContext)
                .sortedWith(comparator(sortBy))
            // By this point cause has been set, because cufsFlow only fills after setParams fires
            // a load.
            cufsResult.toVs(cufsContext, botTimeZone, cause)
        }
            .onEach { vs -> _state.value = vs }
            .launchIn(viewModelScope)

        // Toolbar state comes from the same folder and search intents as the list context, plus
        // the sort field, so it follows the list's mode.
        merge(
            openCufFolderIntent.map { cufFolder ->
                { ctx: ToolbarContext -> ctx.copy(currentFolder = cufFolder) }
            },
            searchVisibleIntent.map { visible ->
                { ctx: ToolbarContext -> ctx.copy(searchVisible = visible) }
            },
            sortByFlow.filterNotNull()
                .map { sortBy ->
                    { ctx: ToolbarContext -> ctx.copy(sortByField = sortBy) }
                },
        )
            .scan(
                ToolbarContext(
                    currentFolder = null,
                    searchVisible = false,
                    sortByField = null,
                ),
            ) { ctx, update -> update(ctx) }
            .distinctUntilChanged()
            .map { toolbarContext -> toolbarContext.toVs() }
            .onEach { vs -> _toolbarState.value = vs }
            .launchIn(viewModelScope)
    }

    /**
     * Must be called before any other public method, because it sets the lateinit fields that they
     * read.
     */
    fun setParams(pageId: Page.Id, cause: EditCufCause, resultKey: String) {
        this.pageId = pageId
        this.cause = cause
        this.resultKey = resultKey
        // Sort choice is stored per page under "<pageId>:cuf:sortBy", the same key
        // onMenuItemClicked writes, and falls back to KIND's default order.
        sortByFlow.value = SortField.fromPrefsString(
            prefs.getString(pageId.asStringId() + ":cuf:sortBy"),
            SortBy.KIND.default(),
        )
        // Uses the default refresh = false, so opening the screen also resets to the root, with no
        // folder open.
        loadCufs()
    }

    /**
     * The folder id reaches both the list context and the toolbar, because both pipelines merge
     * openCufFolderIntent.
     */
    fun onCufFolderClick(cufFolder: CufFolderBo) {
        analytics.trackOpenFieldsFolder(pageId, cause.toUserId())
        openCufFolderIntent.tryEmit(cufFolder)
    }

    fun onCufClick(cuf: CufBo) {
        // Records the click as search history only while search is visible.
        tryToSaveSearchUsedCuf(cuf)
        analytics.trackEditField(
            pageId = pageId,
            userId = cause.toUserId(),
            cuf = cuf,
            source = cufsContextFlow.value?.searchContext.toAutomationSource(),
        )
        // Copies the lateinit property into a local val so the smart cast to Bulk below can read
        // op.
        val cause = cause
        dispatchNavigation(
            if (cause is EditCufCause.Bulk && cause.op == app.cuf.edit.SetClearAction.CLEAR) {
                // A bulk clear needs no value, so the chosen cuf goes straight back to the caller
                // without opening the edit screen.
                GlobalNavigationAction.BackWithResult(resultKey, cuf)
            } else {
                // Other causes open the single-field editor, whose result comes back under the
                // fixed key "edit_cuf_from_cufs".
                EditCufsFragmentDirections.navigateToEditCuf(
                    fieldArgs = EditCufArgs(
                        value = cuf,
                        pageId = pageId,
                        cause = cause,
                        resultKey = "edit_cuf_from_cufs",
                    ),
                ).asNavigationAction()
            }
        )
    }

    /**
     * Back closes layers in order: an open search first, then an open folder, then the screen. For
     * example, with a folder and search open, three system backs are needed to leave. Up skips the
     * folder step.
     */
    fun onBackPressed(up: Boolean) {
        when {
            cufsContextFlow.value?.searchContext?.isVisible() == true -> searchVisibleIntent.tryEmit(false)
            up == false && cufsContextFlow.value?.currentFolderId != null -> {
                openCufFolderIntent.tryEmit(null)
            }
            else -> dispatchNavigation(
                when (cause) {
                    is EditCufCause.Bulk -> GlobalNavigationAction.Back
                    is EditCufCause.Single -> GlobalNavigationAction.BackWithResult(resultKey, refreshed)
                }
            )
        }
    }

    /**
     * Only Oops and NoConnection offer a retry, and it re-emits the last load intent.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            EmptyVsReason.Oops, EmptyVsReason.NoConnection -> loadCufsIntent.tryRepeatLast()
            else -> Unit
        }
    }

    /**
     * Only the Oops state's small button does anything: it opens the support page in a custom tab.
     */
    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        when (reason) {
            EmptyVsReason.Oops -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    url = R.string.href_evrilin_support.toTextValueResource()
                )
            )
            else -> Unit
        }
    }

    /**
     * Single reloads in place and marks refreshed for the back result, while Bulk returns the
     * edited cuf at once.
     */
    fun onCustomFieldEdited(cuf: CufBo) = when (cause) {
        is EditCufCause.Single -> loadCufs(refresh = true)
        is EditCufCause.Bulk -> dispatchNavigation(
            GlobalNavigationAction.BackWithResult(resultKey, cuf)
        )
    }

    /**
     * Trimming makes "abc " and "abc" the same query, so distinctUntilChanged drops the second
     * one.
     */
    fun onQueryChanged(query: String) {
        searchQueryFlow.value = query.trim()
    }

    fun onSearchButtonClicked() {
        searchVisibleIntent.tryEmit(true)
    }

    /**
     * A repeated tap on the active field reverses its order, and another field starts at its own
     * default. For example, NAME ascending tapped on NAME gives NAME descending, and tapping KIND
     * then gives KIND's default order.
     */
    fun onMenuItemClicked(sortBy: SortBy?) {
        if (sortBy == null) return

        val sortField = sortByFlow.value?.let { currentSortField ->
            if (currentSortField.by == sortBy) {
                currentSortField.reverse()
            } else {
                sortBy.default()
            }
        } ?: sortBy.default()

        sortByFlow.value = sortField
        // Saved under the same key that setParams reads, so the choice is restored the next time
        // this page opens.
        prefs.put(pageId.asStringId() + ":cuf:sortBy", sortField.toPrefsString())
        analytics.trackSortCufsSort(pageId, cause.toUserId(), sortBy, sortField.order)
    }

    /**
     * Fires the three loads together. A refresh keeps the open folder, while a first load emits
     * null to return to the root.
     */
    private fun loadCufs(refresh: Boolean = false) {
        loadCufsIntent.tryEmit(pageId to cause)
        loadBotTimeZoneIntent.tryEmit(pageId)
        loadSearchUsedIdsIntent.tryEmit(pageId)
        if (refresh) {
            refreshed = true
        } else {
            openCufFolderIntent.tryEmit(null)
        }
    }

    /**
     * Turns the folder list into the flat rows for the current search mode. Folder rows come
     * before their own cufs, and the "other" folder never gets a row of its own.
     */
    private fun List<CufFolderBo>.filter(ctx: CufsContext): List<CufSortable> =
        when (ctx.searchContext) {
            is SearchContext.Empty -> {
                // With no stored history, an open but empty search shows nothing and falls through
                // to IDLE_SEARCH_EMPTY_VS.
                if (ctx.searchUsedIds.isEmpty()) {
                    listOf()
                } else {
                    // History matches cufs in every folder, and folder rows are left out.
                    this.flatMap { cufFolder -> cufFolder.cufs }
                        .filter { cufBo -> cufBo.id in ctx.searchUsedIds }
                }
            }
            is SearchContext.No -> {
                val currentFolder = firstOrNull { cufFolderBo ->
                    cufFolderBo.id == ctx.currentFolderId
                }
                when {
                    // An id that matches no folder falls through to the full list, the same as
                    // having no folder open.
                    ctx.currentFolderId != null && currentFolder != null -> {
                        currentFolder.cufs
                    }
                    else -> flatMap { cufFolderBo ->
                        buildList<CufSortable> {
                            // Cufs in the "other" folder are listed without a folder header.
                            if (!cufFolderBo.isOther()) {
                                add(cufFolderBo)
                            }
                            addAll(cufFolderBo.cufs)
                        }
                    }
                }
            }
            is SearchContext.Query -> {
                // A query that is not allowed yields an empty list, which toVs maps to
                // IDLE_SEARCH_EMPTY_VS rather than to a no-results state.
                if (ctx.searchContext.isAllowed) {
                    val queryFilter = ctx.searchContext.queryFilter
                    val currentFolder = firstOrNull { cufFolderBo ->
                        cufFolderBo.id == ctx.currentFolderId
                    }
                    when {
                        // Inside a folder, only cufs titles are matched, and folder titles are
                        // ignored.
                        ctx.currentFolderId != null && currentFolder != null -> {
                            currentFolder.cufs
                                .filter { cuf -> cuf.title.let(queryFilter) }
                        }
                        else -> buildList {
                            // At the root, a folder's cufs are kept only when the folder title
                            // matches or the folder is "other". A matching folder appears even if
                            // none of its cufs match.
                            this@filter.forEach { cufFolderBo ->
                                if (cufFolderBo.isOther() || cufFolderBo.title.let(queryFilter)) {
                                    if (!cufFolderBo.isOther()) {
                                        add(cufFolderBo)
                                    }
                                    addAll(
                                        cufFolderBo.cufs.filter { cuf -> cuf.title.let(queryFilter) }
                                    )
                                }
                            }
                        }
                    }
                } else {
                    emptyList()
                }
            }
        }

    /**
     * Empty results become Error states with a chosen empty view. The choice depends on search
     * mode, open folder and whether the query is allowed.
     */
    private fun List<CufSortable>.toVs(
        ctx: CufsContext,
        btz: BotTimeZone,
        cause: EditCufCause,
    ): ContentVs<List<ItemVs>> {
        val isEmpty = isEmpty()
        return when (ctx.searchContext) {
            is SearchContext.No -> when {
                isEmpty -> when (ctx.currentFolderId) {
                    null -> ContentVs.Error(NO_FIELDS_VS)
                    else -> ContentVs.Error(NO_FIELDS_IN_FOLDER_VS)
                }
                else -> ContentVs.Data(toVs(btz, cause))
            }
            is SearchContext.Empty -> when {
                // An open search with no matching history shows the idle search prompt, not "no
                // results".
                isEmpty -> ContentVs.Error(IDLE_SEARCH_EMPTY_VS)
                else -> ContentVs.Data(listOf(PREVIOUS_RESULTS_SECTION_VS) + toVs(btz, cause))
            }
            is SearchContext.Query -> when {
                isEmpty -> when {
                    // No-results appears only when the query actually ran. A disallowed query
                    // keeps the idle prompt.
                    ctx.searchContext.isAllowed -> ContentVs.Error(NO_SEARCH_RESULTS_EMPTY_VS)
                    else -> ContentVs.Error(IDLE_SEARCH_EMPTY_VS)
                }
                else -> ContentVs.Data(toVs(btz, cause))
            }
        }
    }

    /**
     * Sortables that are neither CufBo nor CufFolderBo become null and are dropped by
     * filterNotNull.
     */
    private fun List<CufSortable>.toVs(botTimeZone: BotTimeZone, cause: EditCufCause): List<ItemVs> =
        flatMap { sortable ->
            listOf(
                when (sortable) {
                    is CufBo -> sortable.toVs(botTimeZone, cause)
                    is CufFolderBo -> sortable.toVs()
                    else -> null
                }
            )
        }.filterNotNull()

    /**
     * Saves the click only while search is visible, stamped with the current time for the history
     * that searchedUsedCufIdsFlow reads back.
     */
    private fun tryToSaveSearchUsedCuf(cuf: CufBo) {
        if (cufsContextFlow.value?.searchContext?.isVisible() == true) {
            setSearchUsedIntent.tryEmit(
                SearchUsed(
                    pageId = pageId,
                    id = cuf.id,
                    "cuf",
                    ts = System.currentTimeMillis(),
                )
            )
        }
    }

    /**
     * Maps each sort field to its key. NAME uses the lower-cased title, so letter case does not
     * change the order.
     */
    private val sortSelector: (SortBy) -> (CufSortable) -> Comparable<*>? by lazy {
        { sortBy: SortBy ->
            { cufSortable: CufSortable ->
                when (sortBy) {
                    SortBy.NAME -> cufSortable.title.lowercase()
                    SortBy.DATE_LAST_USED -> cufSortable.lastUsageTs
                    SortBy.DATE_ADDED -> cufSortable.createdTs
                    SortBy.KIND -> cufSortable.kind.rank
                }
            }
        }
    }

    /**
     * KIND is the only field given a tie-breaker: equal kind ranks are ordered by lower-cased
     * title. thenBy is ascending whatever order the kind itself uses.
     */
    private val comparator by lazy {
        { sortField: SortField ->
            orderBy(sortSelector(sortField.by), sortField.order)
                .let { comparator ->
                    when (sortField.by) {
                        SortBy.KIND -> comparator.thenBy { cufSortable -> cufSortable.title.lowercase() }
                        else -> comparator
                    }
                }
        }
    }
}

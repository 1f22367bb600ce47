/*
 * Drives a tag-picking dialog for one page and user, made up of a search box, a toggleable tag
 * list and new-tag creation. Callers push text, toggles and names into shared flows, and pipelines
 * started in init turn these into state flows and then into the LiveData the view observes.
 * searchState decides whether the page's tags or the search results are listed. submitSelection
 * either leaves an active search or returns the selected tags. pageId and userId are read only
 * when a value is handled, so both must be set before any input arrives.
 */
package app.dialog.args

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.connection.ComposeSupport
import app.dispatch.Dispatcher
import app.emptystate.EmptyStateStyle
import app.emptystate.EmptyViewState
import app.billing.MultiHandler
import label.LabelVs
import com.evrilin.common.navigation.action.GlobalNavigationAction.BackWithResult
import app.profile2.TagSpecWithState
import app.profile2.TagState
import app.results.SearchResultsState
import app.search.SearchQuery
import app.session.SessionStore
import app.tag.CreateTagVs
import app.support.TaggedHolder
import app.tags.AutomationTagEvents
import app.tags.TagsContext
import app.tags.TagsLoadingState
import app.tracking.ActivityTracker
import app.flow.ops.ChannelSource
import app.usertags.TagToggle
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageResource
import com.evrilin.design.value.toTextResource
import com.evrilin.design.value.toTextValue
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchHistoryItem
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.tags.edit.domain.EditTagsResult
import com.mobile.analytics.generated.Automation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan

/**
 * Opting in is needed because flatMapLatest is an experimental coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchTagsViewModel(
    multiHandler: MultiHandler,
    channelSource: ChannelSource,
    taggedHolder: TaggedHolder,
    dispatcher: Dispatcher,
    private val tagsRepository: ActivityTracker,
    private val analytics: AnalyticsTracker,
    private val settings: SessionStore
) : BaseViewModel() {

    /**
     * Must be assigned before any query, toggle or new-tag name is emitted, or the lateinit read
     * throws.
     */
    lateinit var pageId: Page.Id
    lateinit var userId: User.Id

    private val searchQuery: MutableSharedFlow<String> = e_2.d()
    private val tagListRequests: MutableSharedFlow<Unit> = e_2.d()
    private val tagToggles: MutableSharedFlow<TagToggle> = e_2.d()
    private val newTagRequests: MutableSharedFlow<String> = e_2.d()
    private val submitResults: MutableSharedFlow<Boolean> = e_2.d()
    private val tagNameInputs: MutableSharedFlow<String> = e_2.d()
    private val tagSearchEvents: MutableSharedFlow<SearchHistoryItem> = e_2.d()

    /**
     * The page's own tag list, left null until taggedHolder first delivers it.
     */
    private val pageState = MutableStateFlow<List<TagSpecWithState>?>(null)
    private val searchTextState = MutableStateFlow<String?>(null)
    /**
     * Search results for the current query; the item list waits until this holds a value.
     */
    private val tagSelectionState = MutableStateFlow<List<TagSpecWithState>?>(null)
    private val searchState = MutableStateFlow<TagsContext?>(null)
    /**
     * Results for newly entered tag names; their ids become previousIds in the search context.
     */
    private val tagsState = MutableStateFlow<List<TagSpecWithState>>(emptyList())
    /**
     * In this class it is only reset to Idle, and the item combine uses it purely as a trigger.
     */
    private val resultsState = MutableStateFlow<SearchResultsState>(SearchResultsState.Idle)
    private val loadingState = MutableStateFlow<TagsLoadingState?>(null)

    /**
     * Holds either tag items or a single empty-state entry, hence the element type Any.
     */
    private val _items = MutableLiveData<List<Any>>()
    val items = _items
    private val _loading = MutableLiveData<Boolean>()
    val loading = _loading
    private val _isEmpty = MutableLiveData<Boolean>()
    val isEmpty = _isEmpty
    private val _errors = MutableLiveData<Throwable?>()
    val errors = _errors
    private val _hasError = MutableLiveData<Boolean>()
    val hasError = _hasError

    /**
     * Matches the ids toTagItems builds with tag.id.toString().
     */
    val tagIdSelector: (TagVs) -> String = { it.id }

    init {
        // A new query cancels the previous search flow, and each result list lands in
        // tagSelectionState.
        handleResult(
            searchQuery
                .flatMapLatest { query -> multiHandler(pageId, query) }
                .onStart { resultsState.value = SearchResultsState.Idle }
        ) { results -> tagSelectionState.value = results }
            .catch { error -> _errors.value = error }
            .launchIn(viewModelScope)

        // The first check ignores surrounding spaces, so "red", "red " and then "blue" emit only
        // "red" and "blue".
        val queryChanges = searchTextState
            .filterNotNull()
            .distinctUntilChangedBy { it.trim() }
            .distinctUntilChanged()
            .onEach { query -> searchQuery.emit(query) }

        // The search context is folded from search mode changes, query changes and previous results
        merge(
            submitResults.map { isSearching ->
                { state: TagsContext -> if (isSearching) state else TagsContext(SearchQuery.EMPTY, emptySet()) }
            },
            queryChanges.map { query ->
                { state: TagsContext -> state.copy(query = SearchQuery(query)) }
            },
            tagsState.map { results ->
                { state: TagsContext -> state.copy(previousIds = results.mapTo(HashSet()) { it.id }) }
            }
        )
            .scan(TagsContext(SearchQuery.EMPTY, emptySet())) { state, reduce -> reduce(state) }
            .distinctUntilChanged()
            .onEach { state -> searchState.value = state }
            .launchIn(viewModelScope)

        // Nothing is shown until the page tags, the search results and the search context are all
        // non-null. An empty query lists page tags, and any other query lists results. An empty
        // list becomes one empty-state entry.
        combine(
            pageState.filterNotNull(),
            tagSelectionState.filterNotNull(),
            searchState.filterNotNull(),
            resultsState
        ) { tags, results, state, _ ->
            if (state.query == SearchQuery.EMPTY) {
                // With no page tags, the view gets the noTagsState placeholder instead of an empty
                // list.
                toTagItems(tags).ifEmpty { listOf(noTagsState) }
            } else {
                toTagItems(results).ifEmpty { listOf(searchEmptyState) }
            }
        }
            .onEach { list -> _items.value = list }
            .launchIn(viewModelScope)

        // A newer toggle cancels the previous toggle's flow, and every value it emits asks for a
        // fresh tag list.
        tagToggles
            .flatMapLatest { toggle -> channelSource(toggle) }
            .onEach { tagListRequests.emit(Unit) }
            .launchIn(viewModelScope)

        // In this class only the toggle pipeline emits to tagListRequests, so pageState is
        // refilled after toggles.
        tagListRequests
            .flatMapLatest { taggedHolder(pageId, userId) }
            .onEach { tags -> pageState.value = tags }
            .launchIn(viewModelScope)

        loadingState
            .filterNotNull()
            .map { it.isLoading }
            .onEach { isLoading -> _loading.value = isLoading }
            .launchIn(viewModelScope)

        // The lambda reports empty only when the latest loading state has no error and the page
        // has no tags.
        e_2.B(
            loadingState.filterNotNull().map { it.error == null },
            pageState.filterNotNull()
        ) { succeeded, tags -> succeeded && tags.isEmpty() }
            .onEach { empty -> _isEmpty.value = empty }
            .launchIn(viewModelScope)

        // A later error-free state writes null here, clearing an error set by the search
        // pipeline's catch.
        loadingState
            .filterNotNull()
            .map { it.error }
            .onEach { error -> _errors.value = error }
            .launchIn(viewModelScope)

        loadingState
            .filterNotNull()
            .map { it.error != null }
            .onEach { failed -> _hasError.value = failed }
            .launchIn(viewModelScope)

        // A newer name cancels the lookup for the previous one.
        tagNameInputs
            .flatMapLatest { name -> dispatcher(pageId, name) }
            .onEach { results -> tagsState.value = results }
            .launchIn(viewModelScope)

        tagSearchEvents
            .onEach { item -> tagsRepository.track(item) }
            .launchIn(viewModelScope)

        // The trimmed name goes on only if no page tag has exactly that name. For example, "  work
        // " is dropped when "work" exists, but "Work" passes because the comparison is
        // case-sensitive.
        e_2.B(
            newTagRequests.map { it.trim() },
            pageState.filterNotNull()
        ) { name, tags -> name.takeIf { tags.none { tag -> tag.name == name } } }
            .onEach { name -> if (name != null) tagNameInputs.emit(name) }
            .launchIn(viewModelScope)

        // isNotBlank ignores whitespace, so a name of only spaces never switches loading on.
        newTagRequests
            .map { it.isNotBlank() }
            .onEach { isValid -> if (isValid) loadingState.value = TagsLoadingState(true, null) }
            .launchIn(viewModelScope)

        // The seed is dropped, so loadingState stays null until the first reduced state, and the
        // filterNotNull observers emit nothing before then.
        merge(
            submitResults.map { { state: TagsLoadingState -> state.copy(isLoading = false) } },
            tagSelectionState.filterNotNull().map {
                { state: TagsLoadingState -> state.copy(isLoading = false, error = null) }
            }
        )
            .scan(TagsLoadingState(false, null)) { state, reduce -> reduce(state) }
            .drop(1)
            .onEach { state -> loadingState.value = state }
            .launchIn(viewModelScope)
    }

    /**
     * Leaves an active search, or returns the selected tags to the edit screen.
     */
    fun submitSelection() {
        // An active search takes priority, so the first call only leaves the search.
        val state = searchState.value
        if (state != null && state.query != SearchQuery.EMPTY) {
            analytics.track(
                Automation.SearchTagCanceledEvent(
                    pageId.toAccountIdParam(),
                    userId.toSubIdParam()
                )
            )
            // A false value resets the search context to an empty query and clears loading.
            submitResults.tryEmit(false)
            return
        }

        val items = ArrayList<UserTagDto>()
        // Only SELECTED tags are returned; a tag still in SELECTING is left out.
        pageState.value?.forEach { tag ->
            if (tag.state == TagState.SELECTED) {
                items.add(UserTagDto(tag.id, tag.name))
            }
        }
        // The result is delivered under the "edit_tags" key.
        Navigator.navigate(BackWithResult("edit_tags", EditTagsResult(items)))
    }

    fun onTagToggled(
        pageId: Page.Id,
        userId: User.Id,
        tag: UserTagDto,
        isSelected: Boolean
    ) {
        // A history entry is recorded only while a non-empty query is active.
        val state = searchState.value
        if (state != null && state.query != SearchQuery.EMPTY) {
            tagSearchEvents.tryEmit(
                SearchHistoryItem(this.pageId, tag.id.toString(), "tag", System.currentTimeMillis())
            )
        }
        // The query may be null here when no search context exists yet.
        val searchType = ComposeSupport.toSearchType(searchState.value?.query)
        AutomationTagEvents.sendTagChangeEvent(analytics, pageId, userId, isSelected, searchType)
        // The analytics event goes out before the toggle flow reloads the tags.
        tagToggles.tryEmit(TagToggle(pageId, userId, tag, isSelected))
    }

    companion object {

        val searchEmptyState = EmptyViewState(
            EmptyStateStyle.SEARCH,
            R.drawable.img_search_no_symbols.toImageResource(),
            R.string.title_search_tags.toTextResource(),
            R.string.subtitle_search_tags.toTextResource()
        )

        val noTagsState = EmptyViewState(
            EmptyStateStyle.TAGS,
            R.drawable.img_tags.toImageResource(),
            R.string.title_no_tags.toTextResource(),
            R.string.subtitle_no_tags.toTextResource()
        )

        val previousResultsSection = LabelVs(
            "previous_results",
            SpaceDecoration(8),
            R.string.search_previous_results_label.toTextResource()
        )

        /**
         * The label resource is formatted with the tag name, and canCreateTag is passed through
         * unchanged.
         */
        fun createTagItem(tag: String, canCreateTag: Boolean): CreateTagVs {
            val text = TextValue.Resource(
                R.string.edit_tags_create_tag_label,
                arrayOf(tag.toTextValue())
            )
            return CreateTagVs(tag, text, canCreateTag)
        }

        /**
         * A tag is shown checked while it is selected or being selected,
         * and enabled only while no change is in progress.
         */
        fun toTagItems(tags: List<TagSpecWithState>): List<TagVs> {
            // For example, a SELECTING tag is checked but disabled, a CLEAR tag is unchecked but
            // enabled, and any other state is unchecked and disabled.
            return tags.map { tag ->
                val state = tag.state
                // The id is the string form of tag.id, and the visible text is the tag name.
                TagVs(
                    tag.id.toString(),
                    null,
                    tag,
                    null,
                    tag.name.toTextValue(),
                    state == TagState.SELECTED || state == TagState.SELECTING,
                    state == TagState.SELECTED || state == TagState.CLEAR
                )
            }
        }
    }
}

/*
 * Drives a tag picker for one page. It loads the page's tags, filters them by a debounced search
 * query, may offer a row that creates a tag from the query, and sends the picked tag back under a
 * result key. Each kind of input goes into its own conflated channel, and the init block collects
 * each channel as a flow in viewModelScope. The latest load result and the latest query sit in two
 * state flows, so showTags can rebuild the list from both whichever one changes. init(args) has to
 * run first: it sends the page id that starts loading, and it sets the cause and result key that
 * are read when rows are built and a tag is picked.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.profile.tags.select

import com.evrilin.common.presentation.vs.ImageValue
import com.evrilin.common.presentation.vs.toTextValueChars
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.PageTag
import com.evrilin.domain.usecase.TagsResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toSymbolsCountParam
import com.evrilin.analytics.ScreenName
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.NO_RESULTS_EMPTY_VS
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.common.presentation.vs.map
import com.evrilin.common.presentation.vs.toImageValue
import com.evrilin.common.presentation.vs.toTextValueResource
import com.evrilin.common.presentation.vs.toVs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.CreateTagResult
import com.evrilin.domain.usecase.CreateTagUC
import com.evrilin.domain.usecase.LoadPageTagsUC
import com.evrilin.ex.repeatLast
import com.evrilin.ex.safeOffer
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Automation
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Returns a new list with item in front and leaves the receiver unchanged; [b, c].startWith(a)
 * gives [a, b, c].
 */
fun <T> List<T>.startWith(item: T): List<T> = toMutableList().apply { add(0, item) }

fun TagsResult.toContentBo(): ContentBo<List<PageTag>> = when (this) {
    TagsResult.Loading -> ContentBo.Loading
    is TagsResult.Error -> ContentBo.Error(error)
    is TagsResult.Data -> ContentBo.Data(value)
}

/**
 * The tag id, turned into a string, becomes the row id that TagDiffCallback compares to match rows
 * across updates.
 */
fun PageTag.toVs(icon: ImageValue) = PageTagVs(
    id = id.toString(),
    pageTag = this,
    leftIcon = icon,
    text = name.toTextValueChars()
)

class SelectUserTagViewModel @Inject constructor(
    private val loadTagsUC: LoadPageTagsUC,
    private val createTagUC: CreateTagUC,
    private val analytics: Analytics
) : ViewModel() {

    // Conflated, so a collector sees only the newest page id, and value returns the last id sent;
    // analytics, tag creation and reloads all read that value.
    internal val loadTagsIntent = ConflatedBroadcastChannel<Page.Id>()
    private val searchQueryIntent = ConflatedBroadcastChannel<String>()
    private val createTagIntent = ConflatedBroadcastChannel<String>()

    private val tagsResult = MutableStateFlow<ContentBo<List<PageTag>>>(ContentBo.Loading)
    private val searchQuery = MutableStateFlow("")

    private val _items = MutableLiveData<ContentVs<List<ItemVs>>>()
    val items: LiveData<ContentVs<List<ItemVs>>> get() = _items

    private val _events = MutableLiveData<Event<SelectTagEvent>>()
    val events: LiveData<Event<SelectTagEvent>> get() = _events

    private val _navigation = MutableLiveData<Event<NavigationAction>>()
    val navigation: LiveData<Event<NavigationAction>> get() = _navigation

    private lateinit var resultKey: String
    private lateinit var cause: SelectTagCause

    init {
        loadTagsIntent
            .asFlow()
            .onEach { _events.value = SelectTagEvent.ClearQuery.asEvent() }
            .flatMapConcat { loadTagsUC(it) }
            .map { it.toContentBo() }
            .onEach {
                // The result is stored before it is shown, so later query changes filter this
                // result.
                tagsResult.value = it
                showTags(it)
            }
            .launchIn(viewModelScope)

        searchQueryIntent
            .asFlow()
            .distinctUntilChanged()
            .debounce(300)
            .onEach {
                searchQuery.value = it
                showTags(query = it)
            }
            .launchIn(viewModelScope)

        createTagIntent
            .asFlow()
            .map { CreateTagUC.Params(loadTagsIntent.value, it) }
            .flatMapConcat { createTagUC(it) }
            .onEach { onCreateTagResult(it) }
            .launchIn(viewModelScope)
    }

    fun init(args: SelectUserTagFragmentArgs) {
        loadTagsIntent.safeOffer(args.pageId)
        resultKey = args.resultKey
        cause = args.cause
    }

    fun onQueryChanged(query: String) {
        // Only non-empty queries are tracked, so clearing the field sends no search event; the
        // query itself is still passed on.
        if (query.isNotEmpty()) {
            analytics.trackEvent(Automation.SearchTagEvent(
                loadTagsIntent.value.toAccountIdParam(),
                0.toSubIdParam(),
                query.toSymbolsCountParam()
            ))
        }
        searchQueryIntent.safeOffer(query)
    }

    fun onCreateTagClick(text: String) {
        analytics.trackEvent(Automation.CreateTagEvent(
            loadTagsIntent.value.toAccountIdParam(),
            0.toSubIdParam(),
            ScreenName.SelectUserTag.toParam()
        ))
        createTagIntent.safeOffer(text)
    }

    fun onTagClick(tag: PageTag) {
        _navigation.value = GlobalNavigationAction.BackWithResult(resultKey, tag).asEvent()
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            // Both reasons reload by sending the last page id again through repeatLast.
            EmptyVsReason.NoConnection -> loadTagsIntent.repeatLast()
            EmptyVsReason.Undefined -> loadTagsIntent.repeatLast()
            EmptyVsReason.NothingFound -> Unit
            else -> {}
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        // Only Undefined opens the support link; every other reason ignores this button.
        if (reason == EmptyVsReason.Undefined) {
            _navigation.value = GlobalNavigationAction.CustomTab(
                R.string.href_evrilin_support.toTextValueResource()
            ).asEvent()
        }
    }

    // The defaults take the latest stored result and query, so each flow passes only the value it
    // changed.
    private fun showTags(
        tags: ContentBo<List<PageTag>> = tagsResult.value,
        query: String = searchQuery.value
    ) {
        _items.value = tags
            .map { filterItems(it, query) }
            .toVs { toItemsVs(it, query) }
    }

    private fun filterItems(
        items: List<PageTag>,
        query: String
    ): List<PageTag> {
        // Case-insensitive substring match: query "ne" keeps "News" and "Phone", and an empty
        // query keeps every tag.
        return when {
            query.isEmpty() -> items
            else -> items.filter { it.name.contains(query, ignoreCase = true) }
        }
    }

    private fun toItemsVs(items: List<PageTag>, query: String): ContentVs<List<ItemVs>> {
        // The icon and its tint depend on the cause, one pair for ADD and another for REMOVE.
        val imageValue = when (cause) {
            SelectTagCause.ADD -> R.drawable.ic_tag.toImageValue(R.color.neutral_400)
            SelectTagCause.REMOVE -> R.drawable.ic_tag_remove.toImageValue(R.color.branded_red_300)
        }
        // Built only when the ADD branch needs it; NONE skips the synchronization that lazy does
        // by default.
        val createTagVs = lazy(LazyThreadSafetyMode.NONE) {
            val textValue = TextValue.Resource(
                R.string.edit_tags_create_tag_label, query.toTextValueChars()
            )
            CreateTagVs(text = textValue, query = query)
        }
        val itemsVs = items.map { it.toVs(imageValue) }
        return when {
            query.isEmpty() -> when {
                itemsVs.isEmpty() -> ContentVs.Error(NO_RESULTS_EMPTY_VS)
                else -> ContentVs.Data(itemsVs)
            }
            // An exact, case-sensitive name match hides the create row. With tags "Work" and "work
            // trip", query "work" gets a create row under ADD, but "Work" does not.
            items.any { it.name == query } -> when {
                itemsVs.isEmpty() -> ContentVs.Error(NO_RESULTS_EMPTY_VS)
                else -> ContentVs.Data(itemsVs)
            }
            // Under ADD with no exact match, the create row is always put first, so this branch
            // never shows the empty state, even when no tag matched.
            cause == SelectTagCause.ADD -> ContentVs.Data(itemsVs.startWith(createTagVs.value))
            else -> when {
                itemsVs.isEmpty() -> ContentVs.Error(NO_RESULTS_EMPTY_VS)
                else -> ContentVs.Data(itemsVs)
            }
        }
    }

    // Error clears the loading flag and shows a snackbar. Success does not clear the flag: the
    // reload rebuilds the rows with a new CreateTagVs made without isLoading.
    private fun onCreateTagResult(result: CreateTagResult) {
        when (result) {
            is CreateTagResult.InProgress -> setCreateTagProcess(true)
            is CreateTagResult.Error -> when {
                else -> {
                    setCreateTagProcess(false)
                    _navigation.value = GlobalNavigationAction.Snackbar(
                        R.string.create_tag_failed.toTextValueResource()
                    ).asEvent()
                }
            }
            is CreateTagResult.Success -> loadTagsIntent.repeatLast()
        }
    }

    private fun setCreateTagProcess(isLoading: Boolean) {
        // Does nothing unless the list is in Data state, since the create row is only added
        // inside Data.
        val itemsVs = (_items.value as? ContentVs.Data<List<ItemVs>>)?.value ?: return
        // Only CreateTagVs rows change, and the copy differs by equals, so TagDiffCallback reports
        // that row's contents as changed.
        val itemsVsToggled = itemsVs.map {
            when (it) {
                is CreateTagVs -> it.copy(isLoading = isLoading)
                else -> it
            }
        }
        _items.value = ContentVs.Data(itemsVsToggled)
    }
}

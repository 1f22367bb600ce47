/*
 * Drives the edit-tags screen: public methods push requests into conflated channels or state
 * flows, and flows started in init run the load, select and create use cases and fold their
 * results into one tags state flow. That list, the trimmed search query and the pending-creation
 * state are combined by toResult into UiState.Data, while failures, created tags and back
 * navigation go out as one-shot Events. Selection results change the list through toMutator, so a
 * tag shows SELECTING or CLEARING until its request ends and reverts on error. Combined data
 * appears only after loadTags has delivered a list, because combine waits for a non-null tags
 * value.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.profile.tags.edit

import com.evrilin.domain.entity.PageTag
import com.evrilin.domain.entity.UserTag
import com.evrilin.domain.usecase.CreateTagResult
import com.evrilin.domain.usecase.SelectTagResult
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import com.evrilin.ui.profile.tags.edit.adapter.UiTag
import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentError
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.CreateTagUC
import com.evrilin.domain.usecase.SelectTagUC
import com.evrilin.ex.safeOffer
import com.evrilin.ex.withLatestFrom
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.ui.profile.tags.edit.domain.LoadTagsWithStateUC
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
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

/**
 * Unwraps adapter items back into tag specs; any item that is not UiTag.Value, such as a Dummy, is
 * logged and dropped, so the output can be shorter than the input.
 */
internal fun toTagsWithState(tags: List<UiTag>): List<TagSpecWithState> {
    return tags.mapNotNull { tag ->
        when (tag) {
            is UiTag.Value -> tag.tag
            else -> {
                Timber.w("Unsupported value for cast to TagSpecWithState $tag")
                null
            }
        }
    }
}

/**
 * Turns a selection result into a function over the current list, so the caller can apply it to
 * the latest tags; only items whose id equals result.tag.id change. For example, InProgress with
 * selected = true marks that tag SELECTING, and Success with selected = false marks it CLEAR.
 */
internal fun toMutator(result: SelectTagResult): (List<TagSpecWithState>) -> List<TagSpecWithState> {
    return { prev ->
        when (result) {
            is SelectTagResult.InProgress -> {
                val state = if (result.selected) TagSpecWithState.State.SELECTING else TagSpecWithState.State.CLEARING
                prev.map {
                    if (it.id == result.tag.id) {
                        it.copy(state = state)
                    } else {
                        it
                    }
                }
            }
            is SelectTagResult.Success -> {
                val state = if (result.selected) TagSpecWithState.State.SELECTED else TagSpecWithState.State.CLEAR
                prev.map {
                    if (it.id == result.tag.id) {
                        it.copy(state = state)
                    } else {
                        it
                    }
                }
            }
            is SelectTagResult.Error -> {
                // Roll the tag back to the state it had before the failed request
                val state = if (result.selected) TagSpecWithState.State.CLEAR else TagSpecWithState.State.SELECTED
                prev.map {
                    if (it.id == result.tag.id) {
                        it.copy(state = state)
                    } else {
                        it
                    }
                }
            }
        }
    }
}

internal fun PageTag.withState(selected: Boolean) = TagSpecWithState(id, name, if (selected) TagSpecWithState.State.SELECTED else TagSpecWithState.State.CLEAR)

internal fun PageTag.toUserTag(): UserTag = UserTag(id, name)

/**
 * Only an in-progress creation keeps a placeholder; success and error both clear it, and on
 * success the real tag is inserted into the list by a separate flow in init.
 */
internal fun CreateTagResult.toNewTagState(): NewTag = when (this) {
    is CreateTagResult.InProgress -> NewTag.Progress(name)
    is CreateTagResult.Success -> NewTag.Absent
    is CreateTagResult.Error -> NewTag.Absent
}

/**
 * Builds the visible list: an in-progress placeholder first, then every tag whose name contains
 * the query, with an idle create-option at index 0 when needed. Example: tags "Work" and "Workout"
 * with query "wor" give [Dummy "wor" IDLE, Work, Workout]; with query "work" no dummy is added
 * because "Work" matches exactly.
 */
internal fun toResult(tags: List<TagSpecWithState>, newTag: NewTag, query: String): List<UiTag> {
    val result = mutableListOf<UiTag>()
    // An idle dummy offering to create the query as a tag is shown unless a tag
    // is already being created or an existing tag matches the query exactly
    var dummyNeeded = true

    if (newTag is NewTag.Progress) {
        result.add(UiTag.Dummy(newTag.name, UiTag.Dummy.State.IN_PROGRESS))
        dummyNeeded = false
    }

    tags.forEach {
        // Filtering ignores case, and an empty query matches every tag.
        if (!it.name.contains(query, true)) return@forEach
        result.add(UiTag.Value(it))
        // The name already contains the query, so equal length means they are equal ignoring case:
        // "work" suppresses the dummy when "Work" exists but not when only "Workout" does.
        if (dummyNeeded && it.name.length == query.length) {
            dummyNeeded = false
        }
    }

    if (dummyNeeded && query.isNotBlank()) {
        // A blank query never offers a create-option.
        result.add(0, UiTag.Dummy(query, UiTag.Dummy.State.IDLE))
    }

    return result
}

@OptIn(FlowPreview::class)
@ExperimentalCoroutinesApi
class EditTagsViewModel @Inject constructor(
    loadTagsWithStateUC: LoadTagsWithStateUC,
    selectTagUC: SelectTagUC,
    createTagUC: CreateTagUC
) : ViewModel() {

    /**
     * Conflated channels keep only the latest unconsumed request, and flatMapConcat below handles
     * requests one at a time, starting the next use-case flow only after the previous one
     * completes.
     */
    private val loadTagsIntent = ConflatedBroadcastChannel<LoadTagsWithStateUC.Params>()
    private val createTagIntent = ConflatedBroadcastChannel<CreateTagUC.Params>()
    private val selectTagIntent = ConflatedBroadcastChannel<SelectTagUC.Params>()

    /**
     * Null until search is first called; init calls search("") so the combined list can emit as
     * soon as tags load.
     */
    private val searchQuery = MutableStateFlow<String?>(null)

    /**
     * The single tag list written by the load, create-success and selection flows and read by
     * onBackPressed; null means not loaded yet.
     */
    private val tags = MutableStateFlow<List<TagSpecWithState>?>(null)
    private val newTag = MutableStateFlow<NewTag>(NewTag.Absent)

    /**
     * Read by four collectors below; as a StateFlow it holds only the latest result, and a result
     * equal to the previous one is not delivered again.
     */
    private val createTagResult = MutableStateFlow<CreateTagResult?>(null)
    /**
     * Broadcast so that both the list mutator and the error-event flow receive each selection
     * result.
     */
    private val selectTagResult = ConflatedBroadcastChannel<SelectTagResult>()

    private val _tagsState = MutableLiveData<UiState>()
    val tagsState: LiveData<UiState> = _tagsState

    private val _selectTagFailed = MutableLiveData<Event<Pair<Boolean, Throwable>>>()
    val selectTagFailed: LiveData<Event<Pair<Boolean, Throwable>>> = _selectTagFailed

    private val _createTagSuccess = MutableLiveData<Event<UserTag>>()
    val createTagSuccess: LiveData<Event<UserTag>> = _createTagSuccess

    private val _createTagFailed = MutableLiveData<Event<Throwable>>()
    val createTagFailed: LiveData<Event<Throwable>> = _createTagFailed

    private val _navigation = MutableLiveData<Event<NavigationAction>>()
    val navigation: LiveData<Event<NavigationAction>> = _navigation

    init {
        // Loading and errors go straight to tagsState, while loaded data only fills tags; the
        // visible Data state comes from the combine further down.
        loadTagsIntent.asFlow()
            .flatMapConcat { loadTagsWithStateUC(it) }
            .onContentData { tags.value = it.toTagsWithState() }
            .onContentError { _tagsState.value = UiState.Error(it) }
            .onContentLoading { _tagsState.value = UiState.Loading }
            .launchIn(viewModelScope)

        selectTagIntent.asFlow()
            .flatMapConcat { selectTagUC(it) }
            .onEach { selectTagResult.safeOffer(it) }
            .launchIn(viewModelScope)

        // Emits only once a query and a loaded list exist; after that, any change to the query,
        // list or pending creation recomputes the whole visible list.
        val result = combine(searchQuery.filterNotNull(), tags.filterNotNull(), newTag) { query, list, newTag ->
            toResult(list, newTag, query)
        }
        result.map { UiState.Data(it) }
            .onEach { _tagsState.value = it }
            .launchIn(viewModelScope)

        createTagIntent.asFlow()
            .flatMapConcat { createTagUC(it) }
            .onEach { createTagResult.value = it }
            .launchIn(viewModelScope)

        createTagResult.filterNotNull()
            .map { it.toNewTagState() }
            .onEach { newTag.value = it }
            .launchIn(viewModelScope)

        // The created tag is prepended as CLEAR, so it appears first in the list without being
        // selected.
        createTagResult.filterNotNull()
            .filterIsInstance<CreateTagResult.Success>()
            .withLatestFrom(tags.filterNotNull()) { success, list -> listOf(success.value.withState(false)) + list }
            .onEach { tags.value = it }
            .launchIn(viewModelScope)

        createTagResult.filterNotNull()
            .filterIsInstance<CreateTagResult.Success>()
            .onEach { _createTagSuccess.value = it.value.toUserTag().asEvent() }
            .launchIn(viewModelScope)

        createTagResult.filterNotNull()
            .filterIsInstance<CreateTagResult.Error>()
            .onEach { _createTagFailed.value = it.error.asEvent() }
            .launchIn(viewModelScope)

        val selectResults = selectTagResult.asFlow()

        // Each selection result becomes a mutator applied to the current list, and the output
        // replaces tags, which in turn refreshes the combined UI list.
        selectResults.map { toMutator(it) }
            .withLatestFrom(tags.filterNotNull()) { mutator, list -> mutator(list) }
            .onEach { tags.value = it }
            .launchIn(viewModelScope)

        // Pairs the requested selected flag with the error so the UI can tell a failed select from
        // a failed clear.
        selectResults
            .filterIsInstance<SelectTagResult.Error>()
            .onEach { _selectTagFailed.value = (it.selected to it.error).asEvent() }
            .launchIn(viewModelScope)

        search("")
    }

    fun loadTags(pageId: Page.Id, userId: User.Id) {
        loadTagsIntent.safeOffer(LoadTagsWithStateUC.Params(pageId, userId))
    }

    fun search(query: String) {
        // Trimmed so that leading and trailing spaces neither affect filtering nor end up in the
        // create-option name.
        searchQuery.value = query.trim()
    }

    fun createTag(pageId: Page.Id, tagName: String) {
        createTagIntent.safeOffer(CreateTagUC.Params(pageId, tagName))
    }

    fun onSelectedTag(pageId: Page.Id, userId: User.Id, tag: UserTag, selected: Boolean) {
        selectTagIntent.safeOffer(SelectTagUC.Params(pageId, userId, tag, selected))
    }

    fun onBackPressed() {
        // Before any load this is empty, giving an empty result; tags still SELECTING or CLEARING
        // are left out, because only SELECTED ones are returned under the "edit_tags" key.
        val state = tags.value.orEmpty()

        val result = EditTagsResult(
            state.filter { it.state == TagSpecWithState.State.SELECTED }
                .map { UserTag(it.id, it.name) }
        )
        _navigation.value = GlobalNavigationAction.BackWithResult("edit_tags", result).asEvent()
    }

}

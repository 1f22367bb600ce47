package com.evrilin.ui.page.search.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.domain.search.searchQueryDebounceMs
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchMessage
import com.evrilin.domain.entity.SearchMessageChunk
import com.evrilin.domain.entity.SearchUser
import com.evrilin.domain.entity.SearchUserChunk
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.isEmpty
import com.evrilin.domain.entity.toChannelId
import com.evrilin.domain.usecase.SearchMessagesUC
import com.evrilin.domain.usecase.SearchResult
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

/**
 * Searches a page's subscribers and messages together. Users beyond the first three stay hidden
 * until "see all" is pressed.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class SearchMessagesViewModel @Inject constructor(
    searchMessagesUC: SearchMessagesUC,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Null until the first performSearch; as a StateFlow an equal query is not searched again.
     */
    private val searchIntent = MutableStateFlow<QueryInfo?>(null)

    /** Counts see-all presses; each one after the initial value expands the user list. */
    private val showAllUsersIntent = MutableStateFlow(0)

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state

    /**
     * A newer query that gets past the debounce cancels the running search (flatMapLatest). Search
     * results and see-all presses are both reducers of the previous state.
     */
    init {
        val searchReducers = searchIntent
            .filterNotNull()
            .debounce { searchQueryDebounceMs(it.query) }
            .flatMapLatest { info -> searchMessagesUC(SearchMessagesUC.Params(info.pageId, info.query)) }
            .map { result -> result.toReducer() }
        val showAllReducers = showAllUsersIntent
            .drop(1)
            .map { showAllUsers() }
        merge(searchReducers, showAllReducers)
            .scan(UiState.Idle as UiState) { state, reduce -> reduce(state) }
            .onEach { state -> _state.value = state }
            .launchIn(viewModelScope)
    }

    fun performSearch(pageId: Page.Id, query: String) {
        // Trimmed, so leading or trailing spaces alone do not start another search.
        searchIntent.value = QueryInfo(pageId, query.trim())
    }

    fun onSeeAllUsersClicked(pageId: Page.Id) {
        showAllUsersIntent.value = showAllUsersIntent.value + 1
        analytics.trackPageSearchSeeAll(pageId)
    }

    /**
     * Opens the subscriber's conversation on the searched page; a deleted subscriber only gets a
     * snackbar.
     */
    fun onSubscriberClicked(user: SearchUser) {
        val pageId = searchIntent.value?.pageId ?: return
        if (user.status == User.Status.Deleted) {
            dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.user_has_been_deleted.toTextValueResource()))
            return
        }
        val params = ConversationParams(Conversation.Id(pageId, user.id))
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.liveChatConversation, params))
        analytics.trackPageSearchSubscriberOpen(pageId, user.id)
    }

    /**
     * Opens the message's conversation scrolled to the message, on the channel its type belongs to
     * (none if the type is in no channel's set).
     */
    fun onMessageClicked(message: SearchMessage) {
        val conversation = message.conversation
        if (conversation.user.status == User.Status.Deleted) {
            dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.user_has_been_deleted.toTextValueResource()))
            return
        }
        val params = ConversationParams(conversation.id, message.type.toChannelId(), message.id)
        dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.liveChatConversation, params))
        analytics.trackPageSearchDialogOpen(conversation.id.pageId, conversation.id.userId)
    }
}

private fun SearchResult.toReducer(): (UiState) -> UiState = when (this) {
    SearchResult.Idle -> { _ -> UiState.Idle }
    SearchResult.Loading -> { _ -> UiState.Loading }
    is SearchResult.Data -> { _ -> searchData(userChunk, messageChunk) }
    is SearchResult.Error -> { _ -> UiState.Error(error) }
}

/**
 * Two empty chunks mean nothing was found; otherwise more than three users can be expanded.
 */
private fun searchData(userChunk: SearchUserChunk, messageChunk: SearchMessageChunk): UiState =
    if (userChunk.isEmpty && messageChunk.isEmpty) {
        UiState.NotFound
    } else {
        UiState.Data(
            users = userChunk.users,
            messages = messageChunk.messages,
            canExpandUsers = userChunk.users.size > 3,
        )
    }

/** See all shows every user of the current results; in any other state it changes nothing. */
private fun showAllUsers(): (UiState) -> UiState = { state ->
    if (state is UiState.Data) state.copy(canExpandUsers = false) else state
}

/*
 * Drives a screen for browsing a tree of flow folders, paging through a folder's content and
 * picking a flow. Public methods emit intents into shared flows, and `init` turns the open,
 * load-more and go-back streams into reducers that `scan` folds over `UiState` and posts to
 * `state`. A separate stream rebuilds the toolbar from each opened folder or from the folder
 * reached by going back. `currentTreeNode` is the mutable cursor all of these share: opening a
 * folder wraps the previous node in a new one, going back moves to the parent, and the reducers
 * compare it with each result's folder. The screen also opens the onboarding story for this page
 * when it is unread.
 */
package com.evrilin.ui.conversation.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.entity.FlowFolder
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.usecase.LoadFlowsUC
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListStoryAnchor
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

class SelectFlowViewModel @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    @Assisted internal val channelId: ChannelId,
    private val loadFlowsUC: LoadFlowsUC,
    private val observeOnboardingStoryUC: ObserveOnboardingStoryUC,
    private val markOnboardingStoryAsReadUC: MarkOnboardingStoryAsReadUC,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Node of the folder on screen; it is null until the first open is collected, and it becomes
     * null again when `goBack` moves past a node with no parent.
     */
    internal var currentTreeNode: TreeNode? = null

    private val goBackIntent = ConflatedSharedFlow<Unit>()
    private val goBackDoneIntent = ConflatedSharedFlow<Unit>()
    private val openFolderIntent = ConflatedSharedFlow<FlowFolder>()
    private val retryOpenFolderIntent = ConflatedSharedFlow<FlowFolder>()
    /**
     * Carries the folder that requested the page, so the result can be matched against the folder
     * shown when it arrives.
     */
    private val loadMoreFolderIntent = ConflatedSharedFlow<Pair<FlowFolder, LoadFlowsUC.Params>>()

    private val _toolbarState = MutableLiveData<ToolbarUiState>()
    val toolbarState: LiveData<ToolbarUiState> = _toolbarState

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state

    /**
     * Folding starts from `Idle`; identity reducers return the same state, which
     * `distinctUntilChanged` drops so `state` is not re-posted.
     */
    init {
        // Each emitted reducer is applied to the previous UI state
        merge(openFolderFlow(), loadMoreFolderFlow(), goBackFolderFlow())
            .scan(UiState.Idle as UiState) { acc, reducer -> reducer(acc) }
            .distinctUntilChanged()
            .onEach { _state.value = it }
            .launchIn(viewModelScope)

        // The accumulator is ignored, so each emission builds a fresh toolbar; only the root
        // folder gives `hasBackStack` false.
        merge(openFolderIntent, goBackDoneIntent.map { currentTreeNode?.folder })
            .scan(ToolbarUiState()) { _, folder ->
                ToolbarUiState(
                    title = folder?.title,
                    hasBackStack = folder != FlowFolder.root
                )
            }
            .onEach { _toolbarState.value = it }
            .launchIn(viewModelScope)

        // The parent is assigned before `goBackDoneIntent` fires, so the toolbar and
        // `goBackFolderFlow` both read the node being returned to.
        goBackIntent
            .onEach { currentTreeNode = currentTreeNode?.parent }
            .onEach { goBackDoneIntent.tryEmit(it) }
            .launchIn(viewModelScope)

        val anchor = MessageListStoryAnchor.SEND_FLOW.key
        // Only unread stories pass the filter, and each one is marked read right after being
        // opened.
        observeOnboardingStoryUC(ObserveOnboardingStoryUC.Params(pageId, anchor))
            .filterNotNull()
            .filter { it.isRead.not() }
            .onEach { story ->
                dispatchNavigation(
                    GlobalNavigationAction.OpenStories(
                        StoriesParams(
                            pageId,
                            listOf(story.id),
                            0,
                            anchor,
                        )
                    )
                )
                markOnboardingStoryAsReadUC(MarkOnboardingStoryAsReadUC.Params(pageId, anchor))
            }
            .launchIn(viewModelScope)

        // Loads the root folder as soon as the view model is created.
        openFolder(FlowFolder.root)
    }

    fun openFolder(folder: FlowFolder) {
        openFolderIntent.tryEmit(folder)
        // Analytics gets the folder depth as the number of path segments, so "a/b/c" reports 3; no
        // event is sent when the path is null.
        folder.path?.split("/")?.size?.let {
            analytics.trackOpenFlowFolder(pageId, it)
        }
    }

    fun flowSelected(flow: FlowEntity) {
        analytics.trackSelectFlow(pageId, flow)
    }

    fun retryOpeningFolder() {
        // Goes through the retry intent, so the current node is reloaded and no new node is
        // pushed.
        retryOpenFolderIntent.tryEmit(currentTreeNode?.folder ?: FlowFolder.root)
    }

    fun loadMoreFolder() {
        // Nothing is requested until a folder has been opened; the next page uses the current
        // chunk's limiter, or `Limiter.NULL` when no chunk exists yet.
        val folder = currentTreeNode?.folder ?: return
        loadMoreFolderIntent.tryEmit(
            folder to LoadFlowsUC.Params(
                pageId,
                path = currentTreeNode?.folder?.path,
                limiter = currentTreeNode?.chunk?.limiter ?: Limiter.NULL
            )
        )
    }

    fun goBack() {
        goBackIntent.tryEmit(Unit)
    }

    fun canLoadMore(): Boolean {
        // The answer is false only when the current chunk's limiter equals `Limiter.NULL`.
        return currentTreeNode?.chunk?.limiter != Limiter.NULL
    }

    /**
     * Only `openFolderIntent` pushes a node; `flatMapConcat` runs each load to completion before
     * the next requested folder starts.
     */
    private fun openFolderFlow(): Flow<(UiState) -> UiState> = merge(
        openFolderIntent.onEach { currentTreeNode = TreeNode(currentTreeNode, it, null) },
        retryOpenFolderIntent
    )
        .flatMapConcat { folder ->
            loadFlowsUC(LoadFlowsUC.Params(pageId, folder.path, Limiter.NULL)).map { folder to it }
        }
        .onEach { (folder, contentBo) ->
            if (contentBo is ContentBo.Data && folder == FlowFolder.root) {
                // Reports the larger of the root's flow and folder counts, so 5 flows and 3
                // folders report 5.
                analytics.trackSendFlowListLoaded(pageId, maxOf(contentBo.value.flows.count(), contentBo.value.folders.count()))
            }
        }
        .map { (folder, data) -> toOpenFolderUiState(data, folder) }

    private fun loadMoreFolderFlow(): Flow<(UiState) -> UiState> {
        return loadMoreFolderIntent
            .flatMapConcat { (folder, params) -> loadFlowsUC(params).map { folder to it } }
            .map { (folder, data) -> toLoadMoreUiState(data, folder) }
    }

    /**
     * Re-renders the parent from its stored chunk, or from `FlowChunk.EMPTY` when that node has
     * none.
     */
    private fun goBackFolderFlow(): Flow<(UiState) -> UiState> = goBackDoneIntent
        .map { folderData(currentTreeNode?.chunk ?: FlowChunk.EMPTY, channelId) }

    // Results for a folder other than the currently opened one leave the state unchanged
    internal fun toOpenFolderUiState(
        contentBo: ContentBo<FlowChunk>,
        flowFolder: FlowFolder
    ): (UiState) -> UiState {
        // With no node yet, every result leaves the state unchanged.
        val node = currentTreeNode ?: return { it }
        val containsOpeningFolder = node.folder == flowFolder
        var chunk = node.chunk
        if (contentBo is ContentBo.Data) {
            // Loaded data is handed to the node for the requesting folder even when another folder
            // is on screen.
            chunk = node.findAndUpdateChunk(flowFolder, contentBo.value)
        }
        return when (contentBo) {
            is ContentBo.Error -> {
                if (containsOpeningFolder) {
                    folderOpenError(contentBo.throwable)
                } else {
                    { it }
                }
            }
            is ContentBo.Loading -> {
                if (containsOpeningFolder) {
                    folderOpening()
                } else {
                    { it }
                }
            }
            is ContentBo.Data -> {
                if (containsOpeningFolder) {
                    // If the node returns no chunk, the state is kept as it is.
                    chunk?.let { folderData(it, channelId) } ?: { it }
                } else {
                    { it }
                }
            }
        }
    }

    /**
     * Mirrors `toOpenFolderUiState`, but loading, error and data become load-more states, not a
     * full folder state.
     */
    internal fun toLoadMoreUiState(
        contentBo: ContentBo<FlowChunk>,
        flowFolder: FlowFolder
    ): (UiState) -> UiState {
        val node = currentTreeNode ?: return { it }
        val containsOpeningFolder = node.folder == flowFolder
        var chunk = node.chunk
        if (contentBo is ContentBo.Data) {
            // A page that arrives after navigation is still stored in the tree through the node.
            chunk = node.findAndUpdateChunk(flowFolder, contentBo.value)
        }
        return when (contentBo) {
            is ContentBo.Error -> {
                if (containsOpeningFolder) {
                    folderLoadMoreError(contentBo.throwable)
                } else {
                    { it }
                }
            }
            is ContentBo.Loading -> {
                if (containsOpeningFolder) {
                    folderLoadingMore()
                } else {
                    { it }
                }
            }
            is ContentBo.Data -> {
                if (containsOpeningFolder) {
                    // If the node returns no chunk, the state is kept as it is.
                    chunk?.let { folderLoadMoreData(it, channelId) } ?: { it }
                } else {
                    { it }
                }
            }
        }
    }

    /**
     * Supplies `pageId` and `channelId` when the view model is created; every other dependency
     * comes from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            pageId: Page.Id,
            channelId: ChannelId
        ): SelectFlowViewModel
    }
}

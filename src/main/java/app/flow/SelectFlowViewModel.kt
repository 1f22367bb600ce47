/*
 * Drives the select-flow screen by turning UI signals into reducer functions, folding them into
 * one screen state, and deriving the toolbar title in a separate stream. currentFolder is a stack
 * of FlowChunk nodes, each linking to the previous one. Opening a folder pushes a node, going back
 * pops it, and each node keeps its loaded page so a refresh can restore it without reloading.
 * First-page loads, next-page loads and restores all read and rewrite currentFolder. On creation
 * the view model also opens a pending send_flow story and then the root folder.
 */
package app.flow

import androidx.lifecycle.viewModelScope
import app.messaging.AutomationFolder
import app.automation.Chunk
import app.messaging.NoLimit
import app.base.BaseViewModel
import app.messaging.FlowChunk
import app.common.content
import app.flow.ops.PageCollector
import app.flow.ops.TagParams
import app.navigation.OpenStories
import app.stories.FlowParams
import zalvovan.OnboardingStoryMarker
import app.stories.StoryOpenEvent
import app.storiesdata.ParamsHolder
import app.tracking.AnalyticsTracker
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.stories.pages.presentation.StoriesParams
import com.mobile.analytics.generated.DepthParam
import com.mobile.analytics.generated.SendFlow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

class SelectFlowViewModel(
    internal val pageId: Page.Id,
    private val channelId: ChannelId,
    internal val paramsHolder: PageCollector,
    params: FlowParams,
    private val eventSink: OnboardingStoryMarker,
    internal val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Top of the folder stack; null before the first folder opens and after going back past it.
     * filterSignal pops it before emitting refreshSignal, so the restore reads the parent node's
     * saved page, or yields Default if the parent has none.
     */
    private var currentFolder: FlowChunk? = null

    val filterSignal: MutableSharedFlow<Unit> = com.bumptech.glide.e_2.d()
    val refreshSignal: MutableSharedFlow<Unit> = com.bumptech.glide.e_2.d()
    val folderSignal: MutableSharedFlow<AutomationFolder> = com.bumptech.glide.e_2.d()
    val pageSignal: MutableSharedFlow<AutomationFolder> = com.bumptech.glide.e_2.d()

    /**
     * Carries next-page requests from publishSelection; only the TagParams half is used for
     * loading.
     */
    val flowsSource: MutableSharedFlow<Pair<AutomationFolder?, TagParams>> = com.bumptech.glide.e_2.d()

    private val titleData = androidx.lifecycle.j0_2<FolderTitle>()
    val title: androidx.lifecycle.j0_2<FolderTitle> = titleData
    private val stateData = androidx.lifecycle.j0_2<FlowState>()
    val state: androidx.lifecycle.j0_2<FlowState> = stateData

    /**
     * mapLatest in each chain cancels a load still running when a newer signal arrives. Only
     * folderSignal pushes a node, so pageSignal reloads into the current one.
     */
    init {
        // First page of an opened folder
        val firstPages = merge(
            folderSignal.onEach { folder ->
                currentFolder = FlowChunk(currentFolder, folder, null)
            },
            pageSignal
        )
            .mapLatest { folder -> runCatching { paramsHolder.load(TagParams(pageId, folder.path, NoLimit)) } }
            .onEach { result ->
                val chunk = currentFolder
                // On success the page replaces the current node's page, keeping its previous link
                // and source; a failure leaves the node unchanged.
                val page = result.getOrNull()
                if (chunk != null && page != null) {
                    currentFolder = FlowChunk(chunk.previous as FlowChunk?, chunk.source as AutomationFolder?, page)
                }
            }
            .map { result ->
                { _: FlowState ->
                    result.fold(
                        onSuccess = { page ->
                            if (page.items.isEmpty()) EmptyStateKind.Empty
                            else FlowsLoaded(page.items, ArrayList<Any?>(page.items))
                        },
                        onFailure = { EmptyErrorState(it) }
                    )
                }
            }

        // Next pages requested through publishSelection()
        val nextPages = flowsSource
            .mapLatest { (_, tagParams) -> runCatching { paramsHolder.load(tagParams) } }
            .onEach { result ->
                val chunk = currentFolder
                // Worked case: saved items [a, b] plus a new page with [c] store a page with items
                // [a, b, c] and the new page's limiter, which the next publishSelection sends.
                val page = result.getOrNull()
                if (chunk != null && page != null) {
                    // The limiter advances, and the items shown so far are kept for a later restore.
                    val shown = chunk.modifiedPage as Chunk?
                    val merged = if (shown == null) page else page.copy(items = shown.items + page.items)
                    currentFolder = FlowChunk(chunk.previous as FlowChunk?, chunk.source as AutomationFolder?, merged)
                }
            }
            .map { result ->
                { state: FlowState ->
                    val loaded = state as? FlowsLoaded
                    // Any state other than FlowsLoaded, such as NextPageErrorState, starts from
                    // empty lists. A failure carries the current lists into the error state.
                    val pages = loaded?.pages.orEmpty()
                    val loadedItems = loaded?.loadedItems ?: ArrayList()
                    result.fold(
                        onSuccess = { page -> FlowsLoaded(pages + page.items, ArrayList<Any?>(loadedItems + page.items)) },
                        onFailure = { NextPageErrorState(pages, loadedItems, it) }
                    )
                }
            }

        // Restores the state of the folder that is current again
        val restored = refreshSignal.map {
            { _: FlowState ->
                val page = currentFolder?.modifiedPage as Chunk?
                if (page == null) EmptyStateKind.Default
                else FlowsLoaded(page.items, ArrayList<Any?>(page.items))
            }
        }

        // Every source emits a reducer that is applied to the previous state
        merge(firstPages, nextPages, restored)
            .scan(EmptyStateKind.None as FlowState) { state, reduce -> reduce(state) }
            .distinctUntilChanged()
            .onEach { stateData.k(it) }
            .launchIn(viewModelScope)

        // Titles follow opened folders and refreshes. A refresh with no current node gives
        // FolderTitle(null, true), because null differs from ROOT.
        merge(folderSignal, refreshSignal.map { currentFolder?.source as AutomationFolder? })
            .scan(FolderTitle(null, false)) { _, folder ->
                FolderTitle(folder?.folderTitle, folder != AutomationFolder.ROOT)
            }
            .onEach { titleData.k(it) }
            .launchIn(viewModelScope)

        // Goes back to the parent folder
        filterSignal
            .onEach { currentFolder = currentFolder?.previous as FlowChunk? }
            .onEach { refreshSignal.tryEmit(it) }
            .launchIn(viewModelScope)

        // The cast expects params.repository to be a ParamsHolder. The pageRequests call is
        // skipped when the held content already belongs to this pageId.
        val storiesHolder = params.repository as ParamsHolder
        val storiesState = storiesHolder.params
        if (storiesState.value.content?.pageId != pageId) {
            com.bumptech.glide.e_2.u(storiesHolder.pageRequests, pageId)
        }

        storiesState
            .map { it.content }
            .map { it?.storiesFor("send_flow") }
            .distinctUntilChanged()
            .flowOn(params.dispatcher)
            .filterNotNull()
            .mapNotNull { it.firstOrNull() }
            .onEach { story ->
                val storiesParams = StoriesParams(pageId, listOf(story.id), 0, "send_flow")
                // Only the first send_flow story is opened, and only when the story list changes,
                // because of distinctUntilChanged above. The open is then marked on eventSink.
                actions.dispatch(OpenStories(storiesParams))
                eventSink.mark(StoryOpenEvent(pageId, "send_flow"))
            }
            .launchIn(viewModelScope)

        // Runs after every collector is launched, so the root folder goes through the same load
        // path as any other folder.
        openFolder(AutomationFolder.ROOT)
    }

    fun publishSelection() {
        // With no opened folder no request is emitted.
        val folder = currentFolder ?: return
        val folderToFlows = folder.source as AutomationFolder?
        val navPath = folderToFlows?.path
        // The saved page's limiter is sent with the request; without a saved page NoLimit is sent.
        val limiter = (folder.modifiedPage as Chunk?)?.limiter ?: NoLimit
        val tagParams = TagParams(pageId, navPath, limiter)
        val merged: Pair<AutomationFolder?, TagParams> = Pair(folderToFlows, tagParams)
        flowsSource.tryEmit(merged)
    }

    fun openFolder(folder: AutomationFolder) {
        // Pushes a new node onto currentFolder and starts its first-page load.
        folderSignal.tryEmit(folder)

        folder.path?.let {
            // Depth counts path segments, so a/b/c gives 3; a null path skips tracking.
            val depth = it.split("/").size
            analyticsTracker.track(
                SendFlow.OpenFolderEvent(
                    pageId.toAccountIdParam(),
                    DepthParam(depth)
                )
            )
        }
    }
}

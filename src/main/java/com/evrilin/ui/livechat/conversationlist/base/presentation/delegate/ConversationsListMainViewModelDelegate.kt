/*
 * Drives paged loading of a conversation list for one page and alias by pairing the stored filter
 * with a paging limiter. Filter emissions set a Ready state with a reset limiter. Load requests
 * pass through an intent flow which, once start has been called, runs the repository load for the
 * current state and stores the next-page limiter it returns. Conversation items are observed from
 * the repository per filter, apart from loading. When labels are enabled, each finished label
 * assignment forces a reload from the first page.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.delegate

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.ConversationWithLabels
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.isLiveChatLabelsEnabled
import com.evrilin.domain.entity.mapContentData
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.ex.whileSubscribedWithDelay
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.tryEmit
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo
import com.evrilin.ui.livechat.conversationlist.base.domain.ConversationsRepositoryFactory
import com.evrilin.ui.livechat.conversationlist.base.domain.LabelAssignmentFinishedFlow
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConversationsListMainViewModelDelegate @AssistedInject constructor(
    @Assisted pageId: Page.Id,
    @Assisted alias: ConversationListAliasBo,
    @Assisted coroutineScope: CoroutineScope,
    observePageFlowUC: ObservePageFlowUC,
    featureToggles: FeatureToggles,
    labelAssignmentFinishedFlow: LabelAssignmentFinishedFlow,
    conversationsRepositoryFactory: ConversationsRepositoryFactory,
    conversationFilterRepositoryFactory: ConversationFilterRepositoryFactory,
) {
    private val repository = conversationsRepositoryFactory.create(pageId, alias)
    private val filterRepository = conversationFilterRepositoryFactory.create(pageId)

    /**
     * Gates every load until start is called; filter emissions before then only set the state.
     */
    private val isStarted = MutableStateFlow(false)
    private val state = MutableStateFlow<State>(State.Init)

    /**
     * Emits null while the state is still Init, so consumers see no filter until the filter
     * repository has delivered one.
     */
    val filter = state.map { (it as? State.Ready)?.filter }

    private val loadConversationsIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow()

    /**
     * Intents that arrive during Init are dropped by mapNotNull. flatMapLatest cancels an
     * in-flight load when a new intent comes, so the newest filter and limiter win. The result is
     * reduced to Unit and starts as Loading.
     */
    val loadResult: StateFlow<ContentBo<Unit>> = loadConversationsIntent
        .mapNotNull { state.value as? State.Ready }
        .flatMapLatest { ready ->
            repository.load(ready.filter, ready.limiter)
                .onContentData { newLimiter ->
                    // Only store the next-page limiter if the filter has not changed meanwhile
                    state.updateIfReady {
                        // Without this check, a limiter from an older filter's load could be
                        // stored on a newer filter's state, and the next page would be fetched
                        // with the wrong position.
                        if (it.filter == ready.filter) it.copy(limiter = newLimiter)
                        else it
                    }
                }
        }
        .mapContentData {}
        .stateIn(coroutineScope, SharingStarted.whileSubscribedWithDelay, ContentBo.Loading)

    /**
     * take(1) makes this a one-shot value, so later changes to the page setting or the toggle are
     * not picked up.
     */
    val isLabelsEnabled = observePageFlowUC(pageId)
        .map { it.isLiveChatLabelsEnabled && featureToggles.lcLabelsEnabled.value }
        .take(1)

    init {
        filterRepository.observe()
            .distinctUntilChanged()
            .onEach { filter ->
                state.value = State.Ready(filter, Limiter.NULL)
                // The limiter is reset to NULL, so the load starts from the first page of the new
                // filter.
                if (isStarted.value) loadConversationsIntent.tryEmit()
            }
            .launchIn(coroutineScope)

        coroutineScope.launch {
            // first() suspends until the page is observed. If labels are off, the coroutine ends
            // without collecting.
            if (isLabelsEnabled.first()) {
                labelAssignmentFinishedFlow
                    .onEach { loadConversations(force = true) }
                    .collect()
            }
        }
    }

    fun start() {
        // compareAndSet lets only the first call send the initial load.
        if (isStarted.compareAndSet(false, true)) {
            loadConversationsIntent.tryEmit()
        }
    }

    fun observeConversations(): Flow<List<ConversationWithLabels>> = state
        .filterIsInstance<State.Ready>().map { it.filter }.distinctUntilChanged()
        .flatMapLatest { repository.observe(it) }

    fun loadConversations(force: Boolean = false) {
        if (!isStarted.value) return
        // Forcing resets the limiter so the load starts from the first page. Otherwise the stored
        // limiter makes this a next-page load.
        if (force) state.updateIfReady { it.copy(limiter = Limiter.NULL) }
        loadConversationsIntent.tryEmit()
    }

    fun canLoadNextPage(): Boolean {
        val currentState = state.value as? State.Ready ?: return false
        // Before any load, or right after a filter change, the limiter is NULL, so this is false.
        // It is also false while a load is running.
        return currentState.limiter != Limiter.NULL && loadResult.value !is ContentBo.Loading
    }

    /**
     * Init is left unchanged, so limiter updates made before any filter has arrived are discarded.
     */
    private inline fun MutableStateFlow<State>.updateIfReady(block: (State.Ready) -> State.Ready) {
        update {
            if (it is State.Ready) {
                block(it)
            } else {
                it
            }
        }
    }

    private sealed interface State {
        data object Init : State

        data class Ready(
            val filter: ConversationFilterBo,
            val limiter: Limiter,
        ) : State
    }

    @AssistedFactory
    interface Factory {
        fun create(
            pageId: Page.Id,
            alias: ConversationListAliasBo,
            coroutineScope: CoroutineScope,
        ): ConversationsListMainViewModelDelegate
    }
}
